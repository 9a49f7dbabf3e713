/*
 * Reads followed Kamps from the default Realm and hands back detached copies, so the lists stay
 * usable after each method's Realm instance is closed by its try-with-resources block. Both
 * queries filter on the following flag; the second also excludes Kamps carrying the criterion's
 * name and sorts by commonName ascending.
 */
package com.solranor.kamps.database.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.interfaces.KampInterface;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class KampRealmQueries implements KampQueries {

    @Override
    public List<Kamp> getFollowedKamps() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Kamp> kamps = realm.where(Kamp.class)
                    .equalTo("following", true).findAll();

            return realm.copyFromRealm(kamps);
        }
    }

    @Override
    public List<Kamp> findFollowedKampsNamed(KampInterface searchCriteria) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Kamp> kamps = realm.where(Kamp.class)
                    .notEqualTo("name", searchCriteria != null ? searchCriteria.getName() : null)
                    .equalTo("following", true).sort("commonName", Sort.ASCENDING).findAll();

            return realm.copyFromRealm(kamps);
        }
    }
}
