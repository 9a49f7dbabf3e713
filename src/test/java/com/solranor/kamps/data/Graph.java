/*
 * Lets tests fetch objects from the application's injection component by reflection. It scans the
 * component's declared fields for a Provider whose type argument is the requested class and
 * returns what that provider yields. The running app must already have built its component, and a
 * class with no such field raises IllegalArgumentException.
 */
package com.solranor.kamps.data;

import androidx.test.core.app.ApplicationProvider;

import com.solranor.kamps.MyApp;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import javax.inject.Provider;

/** The object of the given type from the app's own graph (the one MyApp.onCreate built). */
public final class Graph {

    private Graph() {
    }

    public static <T> T get(Class<T> type) {
        Object component = ((MyApp) ApplicationProvider.getApplicationContext()).getApplicationComponent();
        try {
            for (Field field : component.getClass().getDeclaredFields()) {
                // Only a field declared exactly as Provider with the requested class as its type
                // argument matches, not a subtype or supertype; among matches, the first in
                // getDeclaredFields order wins.
                if (field.getType() == Provider.class
                        && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                    field.setAccessible(true);
                    // setAccessible is needed because the component's provider fields are read
                    // from outside the class.
                    return type.cast(((Provider<?>) field.get(component)).get());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no provider of " + type);
    }
}
