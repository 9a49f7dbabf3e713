/*
 * Brings an older Realm schema up to date by walking it forward one version at a time. Each block
 * checks oldVersion, applies that step's field additions, class creations or removals, then
 * increments, so a database at version 4 runs the steps for 4 through 12 in order within one call.
 * A version below 1 or above 12 matches no block and leaves the schema unchanged, and newVersion
 * is never read.
 */
package com.solranor.kamps.database.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

public class MatchRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Version 1 databases lack the lastSynced timestamp on Match; the next step adds it to the
        // other synced classes.
        if (oldVersion == 1) {
            schema.get("Match").addField("lastSynced", Date.class);
            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.get("Scorer").addField("lastSynced", Date.class);
            schema.get("News").addField("lastSynced", Date.class);
            schema.get("Player").addField("lastSynced", Date.class);
            schema.get("TeamPontosCorridos").addField("lastSynced", Date.class);
            oldVersion++;
        }
        if (oldVersion == 3) {
            // Classes are created in link order: KampSimulado first, because PhaseSimulado links
            // to it through schema.get("KampSimulado"), and PhaseSimulado before MatchSimulado and
            // TeamPontosCorridosSimulado, which link to it. KampSimulado is keyed by its name.
            schema.create("KampSimulado").addField("name", String.class, FieldAttribute.PRIMARY_KEY).addRealmObjectField("kamp", schema.get("Kamp")).addField("commonName", String.class).addField("saveSimulacaoDate", Date.class);
            schema.create("PhaseSimulado").addRealmObjectField("kampSimulado", schema.get("KampSimulado")).addRealmObjectField("phase", schema.get("Phase"));
            schema.create("MatchSimulado").addRealmObjectField("phaseSimulado", schema.get("PhaseSimulado")).addRealmObjectField("match", schema.get("Match")).addField("simuladoHomeGoals", Integer.TYPE).addField("simuladoAwayGoals", Integer.TYPE).addField("state", Integer.TYPE).addField("simuladoHomePenaltiGoals", Integer.TYPE).addField("simuladoAwayPenaltiGoals", Integer.TYPE);
            schema.create("TeamPontosCorridosSimulado").addRealmObjectField("phaseSimulado", schema.get("PhaseSimulado")).addRealmObjectField("teamPontosCorridos", schema.get("TeamPontosCorridos")).addField("aproveitamento", Double.TYPE).addField("defeats", Integer.TYPE).addField("draws", Integer.TYPE).addField("gols_contra", Integer.TYPE).addField("gols_pro", Integer.TYPE).addField("matches", Integer.TYPE).addField("pontos", Integer.TYPE).addField("position", Integer.TYPE).addField("saldo_gols", Integer.TYPE).addField("wins", Integer.TYPE).addField("shouldAddHeader", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 4) {
            schema.get("Match").addField("commonKampName", String.class);
            oldVersion++;
        }
        if (oldVersion == 5) {
            // Config created here is removed again at step 11, so a database starting below 6
            // creates and then drops it within one migration.
            schema.create("Config").addField("lastNewsShowInNotification", Date.class).addField("showNewsInNotification", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 6) {
            schema.get("FollowMatch").removeField("allEventTypes");
            oldVersion++;
        }
        if (oldVersion == 7) {
            // Player gained lastSynced at step 2; this step removes the whole class, that field
            // included.
            schema.remove("Player");
            oldVersion++;
        }
        if (oldVersion == 8) {
            schema.get("Phase").removeField("fullName");
            oldVersion++;
        }
        if (oldVersion == 9) {
            schema.get("Phase").removeField("matchListUrl");
            oldVersion++;
        }
        if (oldVersion == 10) {
            schema.get("TeamPontosCorridos").addField("groupNum", Integer.TYPE);
            schema.get("Match").addField("groupNum", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 11) {
            schema.remove("Config");
            oldVersion++;
        }
        if (oldVersion == 12) {
            // The final step does not increment oldVersion, since no later block reads it.
            schema.remove("FollowMatch");
        }
    }
}
