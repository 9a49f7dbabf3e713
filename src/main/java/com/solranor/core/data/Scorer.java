/*
 * Stores a goal scorer as a RealmObject tied to a Kamp and a Team, with goals, ranking, name,
 * position, thumbnail url and a sync time. The public getters and setters only delegate to the
 * short accessors, and the full constructor stamps lastSynced with the current time.
 */
package com.solranor.core.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ka;

import java.util.Date;

public class Scorer extends RealmObject implements ka {
    /**
     * Strings naming the ranking, position and thumbUrl fields and the paths through kamp and team
     * to their names.
     */
    public static final String KAMP_NAME = "kamp.name";
    public static final String TEAM_NAME = "team.name";
    public static final String RANKING = "ranking";
    public static final String POSITION = "position";
    public static final String THUMB_URL = "thumbUrl";
    private Kamp kamp;
    private int goals;
    private String name;
    private String thumbUrl;
    private Team team;
    private String position;
    private Date lastSynced;
    private int ranking;

    public Scorer() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getGoals() {
        return B();
    }

    public String getPosition() {
        return f();
    }

    public String getThumbUrl() {
        return wa();
    }

    /**
     * Copies only goals, ranking and lastSynced; name, position, thumbUrl, kamp and team keep
     * whatever the constructor or setters gave this object.
     */
    public void copyFrom(Scorer other) {
        n(other.B());
        s(other.ya());
        a(other.c());
    }

    public void setKamp(Kamp kamp) {
        a(kamp);
    }

    public void setTeam(Team team) {
        a(team);
    }

    public Team getTeam() {
        return j();
    }

    public String getName() {
        return a();
    }

    public Kamp getKamp() {
        return e();
    }

    /**
     * Argument order differs from field order: ranking is the third argument, and position and
     * thumbUrl go to j(String) and f(String) respectively, while f() with no argument reads
     * position.
     */
    public Scorer(Kamp kamp, int goals, int ranking, String name, String position, String thumbUrl, Team team) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(kamp);
        n(goals);
        s(ranking);
        a(name);
        j(position);
        f(thumbUrl);
        a(team);
        a(new Date());
    }

    @Override
    public int B() {
        return goals;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(Kamp kamp) {
        this.kamp = kamp;
    }

    @Override
    public void a(Team team) {
        this.team = team;
    }

    @Override
    public void a(String str) {
        name = str;
    }

    @Override
    public void a(Date date) {
        lastSynced = date;
    }

    @Override
    public Date c() {
        return lastSynced;
    }

    @Override
    public Kamp e() {
        return kamp;
    }

    @Override
    public String f() {
        return position;
    }

    @Override
    public void f(String str) {
        thumbUrl = str;
    }

    @Override
    public Team j() {
        return team;
    }

    @Override
    public void j(String str) {
        position = str;
    }

    @Override
    public void n(int i) {
        goals = i;
    }

    @Override
    public void s(int i) {
        ranking = i;
    }

    @Override
    public String wa() {
        return thumbUrl;
    }

    @Override
    public int ya() {
        return ranking;
    }
}
