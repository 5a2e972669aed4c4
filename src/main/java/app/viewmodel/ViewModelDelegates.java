package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.TypeQualifier;

public abstract class ViewModelDelegates {
    /**
     * Built once at class initialization from the Kotlin class of ViewModel.
     */
    public static final TypeQualifier viewModelDelegate = new TypeQualifier(Reflection.getOrCreateKotlinClass(ViewModel.class));
}
