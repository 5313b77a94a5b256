/*
 * Component over the interactor module that declares no lookups, so DaggerShopComponent exposes
 * nothing.
 */
package com.cyrabex.honey.presentation.app.dependency.repository;

import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule;

import dagger.Component;

@Component(
    modules = {
        InteractorModule.class
    }
)
public interface ShopComponent
{
}
