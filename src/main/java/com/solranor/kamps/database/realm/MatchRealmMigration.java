package com.solranor.kamps.database.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * The steps are chained: each one checks oldVersion and then increments it. A database at version
 * 1 therefore runs every later step in order.
 */
public class MatchRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 1) {
            // lastSynced is the field the staleQuery steps in RealmMatchRepository compare against
            // the thirty-minutes-ago cutoff.
            schema.b("Match").a("lastSynced", Date.class);
            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.b("Scorer").a("lastSynced", Date.class);
            schema.b("News").a("lastSynced", Date.class);
            schema.b("Player").a("lastSynced", Date.class);
            schema.b("TeamPontosCorridos").a("lastSynced", Date.class);
            oldVersion++;
        }
        if (oldVersion == 3) {
            // Each type is declared before the lines that look it up by name: KampSimulado, then
            // PhaseSimulado, then MatchSimulado and TeamPontosCorridosSimulado.
            schema.a("KampSimulado").a("name", String.class, FieldAttribute.PRIMARY_KEY).a("kamp", schema.b("Kamp")).a("commonName", String.class).a("saveSimulacaoDate", Date.class);
            schema.a("PhaseSimulado").a("kampSimulado", schema.b("KampSimulado")).a("phase", schema.b("Phase"));
            schema.a("MatchSimulado").a("phaseSimulado", schema.b("PhaseSimulado")).a("match", schema.b("Match")).a("simuladoHomeGoals", Integer.TYPE).a("simuladoAwayGoals", Integer.TYPE).a("state", Integer.TYPE).a("simuladoHomePenaltiGoals", Integer.TYPE).a("simuladoAwayPenaltiGoals", Integer.TYPE);
            schema.a("TeamPontosCorridosSimulado").a("phaseSimulado", schema.b("PhaseSimulado")).a("teamPontosCorridos", schema.b("TeamPontosCorridos")).a("aproveitamento", Double.TYPE).a("defeats", Integer.TYPE).a("draws", Integer.TYPE).a("gols_contra", Integer.TYPE).a("gols_pro", Integer.TYPE).a("matches", Integer.TYPE).a("pontos", Integer.TYPE).a("position", Integer.TYPE).a("saldo_gols", Integer.TYPE).a("wins", Integer.TYPE).a("shouldAddHeader", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 4) {
            // commonKampName is the first sort key in getMatchesOnDate.
            schema.b("Match").a("commonKampName", String.class);
            oldVersion++;
        }
        if (oldVersion == 5) {
            schema.a("Config").a("lastNewsShowInNotification", Date.class).a("showNewsInNotification", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 6) {
            schema.b("FollowMatch").e("allEventTypes");
            oldVersion++;
        }
        if (oldVersion == 7) {
            schema.e("Player");
            oldVersion++;
        }
        if (oldVersion == 8) {
            schema.b("Phase").e("fullName");
            oldVersion++;
        }
        if (oldVersion == 9) {
            schema.b("Phase").e("matchListUrl");
            oldVersion++;
        }
        if (oldVersion == 10) {
            schema.b("TeamPontosCorridos").a("groupNum", Integer.TYPE);
            // groupNum is the first sort key of round lists for active phases.
            schema.b("Match").a("groupNum", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 11) {
            schema.e("Config");
            oldVersion++;
        }
        // This step does not increment oldVersion, so the chain ends here for databases at version
        // 12.
        if (oldVersion == 12) {
            schema.e("FollowMatch");
        }
    }
}
