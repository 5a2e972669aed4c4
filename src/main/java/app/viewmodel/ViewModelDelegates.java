package app.viewmodel;

import runtime.ClassLookup;

import androidx.lifecycle.T_2;

import types.TypeKey;

public abstract class ViewModelDelegates {
    /**
     * Built once at class initialization from the class that ClassLookup.provider returns for T_2.
     */
    public static final TypeKey viewModelDelegate = new TypeKey(ClassLookup.provider.classFor(T_2.class));
}
