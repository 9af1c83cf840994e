package com.telvovia.daltania.settings.base;

import com.a.a.a.e_2;
import com.telvovia.daltania.net.bridge.presenter.DeviceProfileGroup;

import java.util.Map;

/**
 * Expects a Map.Entry whose value is a DeviceProfileGroup, and any other input fails the cast. It
 * matches on class equality only, not on subtypes.
 */
final class ProfileClassMatcher implements e_2 {

    final private Class profileClass;

    @Override
    public boolean a(Object o) {
        Class profileClassValue = profileClass;
        Object value = ((Map.Entry) o).getValue();
        Class profileClass = ((DeviceProfileGroup) value).getProfileClass();
        boolean result = profileClass.equals(profileClassValue);

        return result;
    }

    ProfileClassMatcher(Class profileClass) {
        this.profileClass = profileClass;
    }
}
