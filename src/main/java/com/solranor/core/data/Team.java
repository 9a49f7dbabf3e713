/*
 * Stores a team as a RealmObject with name, sigla, shield image url, page url and a current flag.
 * Identity rests on name alone through equals and hashCode, and mergeFrom folds another Team's
 * non-blank values into this one. The four-argument constructor does the field set-up; the
 * two-argument one passes null sigla and shield to it.
 */
package com.solranor.core.data;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.oa;

public class Team extends RealmObject implements oa {
    public static final String DEFAULT_SHIELD = "https://s.glbimg.com/es/sde/f/organizacoes/escudo_default_65x65.png";
    public static final String SHIELD = "shield";
    public static final String CURRENT = "current";
    private String name;
    private String shield;
    private String sigla;
    private String url;
    private boolean current;

    public Team() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getShield() {
        return M();
    }

    public String getSigla() {
        return V();
    }

    public String getUrl() {
        return b();
    }

    /**
     * True only when the shield is neither null nor empty, as TextUtils.isEmpty judges it.
     */
    public boolean hasShield() {
        return !TextUtils.isEmpty(getShield());
    }

    public boolean isCurrent() {
        return h();
    }

    /**
     * Blank incoming values, null or empty, never overwrite anything, and name and current are
     * never merged. With shouldUpdateShield true the shield is filled in only when this team's
     * shield is null, so an existing value stays even if the other differs; with it false, a
     * non-blank, different shield replaces the current one.
     */
    public void mergeFrom(Team team, boolean shouldUpdateShield) {
        if (!(TextUtils.isEmpty(team.V()) || team.V().equals(V()))) {
            h(team.V());
        }
        if (shouldUpdateShield) {
            if (!(TextUtils.isEmpty(team.M()) || M() != null)) {
                n(team.M());
            }
        } else if (!(TextUtils.isEmpty(team.M()) || team.M().equals(M()))) {
            n(team.M());
        }
        if (!(TextUtils.isEmpty(team.b()) || team.b().equals(b()))) {
            b(team.b());
        }
    }

    public void setCurrent(boolean current) {
        a(current);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means a Realm proxy subclass instance and a plain Team never
        // compare equal, even with the same name.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Team team = (Team) o;
        // Two null names count as equal, and hashCode agrees by giving 23051 for a null name.
        if (a() != null ? a().equals(team.a()) : team.a() == null) {
            return true;
        }
        return false;
    }

    public String getName() {
        return a();
    }

    @Override
    public int hashCode() {
        return 23051 + (a() != null ? a().hashCode() : 0);
    }

    @Override
    public String toString() {
        return a();
    }

    public Team(String name, String url) {
        this(name, null, null, url);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Team(String name, String sigla, String shield, String url) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(name);
        h(sigla);
        n(shield);
        b(url);
    }

    @Override
    public String M() {
        return shield;
    }

    @Override
    public String V() {
        return sigla;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(String str) {
        name = str;
    }

    @Override
    public void a(boolean z) {
        current = z;
    }

    @Override
    public String b() {
        return url;
    }

    @Override
    public void b(String str) {
        url = str;
    }

    @Override
    public void h(String str) {
        sigla = str;
    }

    @Override
    public boolean h() {
        return current;
    }

    @Override
    public void n(String str) {
        shield = str;
    }
}
