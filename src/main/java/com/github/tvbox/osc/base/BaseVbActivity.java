/*
 * Base for screens built on a view binding: onCreate finds the binding class from the subclass's
 * generic superclass, inflates it by reflection, sets its root as content and only then calls
 * init, so subclasses can use mBinding inside init.
 */
package com.github.tvbox.osc.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates VB through its static inflate(LayoutInflater), sets it as content, then calls init().
 */
public abstract class BaseVbActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB mBinding;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the first type argument of the direct superclass, so a subclass must extend
        // BaseVbActivity<SomeBinding> directly for this cast to work.
        Class<?> cls = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = (VB) cls.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(mBinding.getRoot());
        init();
    }

    protected abstract void init();
}
