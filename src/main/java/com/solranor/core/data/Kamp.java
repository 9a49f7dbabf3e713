/*
 * Realm-stored model of a named entry with a url, a common name and two selection flags. The
 * public methods read and write the fields only through the short accessor overrides, such as a(),
 * b(), k(), h(), R() and their setters. Identity rests on the name alone: equals and hashCode both
 * use a(), so two instances whose urls or flags differ still compare equal.
 */
package com.solranor.core.data;

import android.text.TextUtils;

import com.solranor.core.data.interfaces.KampInterface;

import io.realm.RealmObject;
import io.realm.ca;
import io.realm.internal.RealmObjectProxy;

public class Kamp extends RealmObject implements KampInterface, ca {

    public static final String CURRENT = "current";
    public static final String FOLLOWING = "following";
    public static final String COMMON_NAME = "commonName";

    private String name;
    private String url;
    private String commonName;
    private boolean current;
    private boolean following;

    @Override public String getName() {
        return a();
    }

    public Kamp(){
        // a Realm proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Kamp(String name, String commonName, String url, boolean current, boolean following) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are stored through the setter overrides after the proxy step; commonName goes
        // through c(String) and following through c(boolean).
        a(name);
        c(commonName);
        b(url);
        a(current);
        c(following);
    }

    /**
     * Copies only commonName and url from kamp. The name and both flags keep their values, so
     * equality with other objects does not change.
     */
    public void copyFrom(Kamp kamp) {
        this.c(kamp.k());
        this.b(kamp.b());
    }

    @Override public String getMatchLabel() {
        return k();
    }

    /**
     * Empty means the url is null or "", whatever the name holds.
     */
    @Override public boolean isEmpty() {
        return TextUtils.isEmpty(b());
    }

    public boolean isCurrentSelected() {
        return h();
    }

    public boolean isFollowingSelected() {
        return R();
    }

    public String getUrlText() {
        return b();
    }

    public void setCurrentFlag(boolean newValue) {
        a(newValue);
    }

    public void setFollowingFlag(boolean newValue) {
        c(newValue);
    }

    @Override public boolean isSimulation() {
        return false;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Kamp k = (Kamp) obj;
        // Only names are compared; a null name on this instance throws NullPointerException here.
        if (!this.a().equals(k.a())) return false;

        return true;
    }

    @Override public int hashCode() {
        // For example, a name whose hashCode is 0 gives 37*5431 + 0 = 200947.
        int result = 5431;
        result = 37*result + a().hashCode();
        return result;
    }

    @Override public String a() {
        return name;
    }

    @Override public void a(String name) {
        this.name = name;
    }

    @Override public boolean h() {
        return current;
    }

    @Override public void a(boolean current) {
        this.current = current;
    }

    @Override public boolean R() {
        return following;
    }

    @Override public void c(boolean following) {
        this.following = following;
    }

    @Override public String b() {
        return url;
    }

    @Override public void b(String url) {
        this.url = url;
    }

    @Override public String k() {
        return commonName;
    }

    @Override public void c(String commonName) {
        this.commonName = commonName;
    }
}
