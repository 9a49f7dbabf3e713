/*
 * Stores a news item as a RealmObject: headline text, links, a subject, a publish date, a sync
 * time, and lists of linked Kamp and Team objects. The public getters, copyFrom and the full
 * constructor read and write only through the short accessor methods at the bottom, never the
 * fields directly, so any subclass override of those accessors, such as a Realm proxy's, applies
 * to every access. Both constructors run the proxy context set-up before any accessor is called.
 */
package com.solranor.core.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ga;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class News extends RealmObject implements ga {
    /**
     * Query paths that follow the kamps and teams lists to each linked object's name field.
     */
    public static final String KAMPS_NAME = "kamps.name";
    public static final String TEAMS_NAME = "teams.name";
    private String imgUrl;
    private String resumo;
    private String url;
    private String title;
    private String subject;
    private RealmList<Kamp> kamps;
    private RealmList<Team> teams;
    private Date date;
    private Date lastSynced;

    public News() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getImgUrl() {
        return Ma();
    }

    public RealmList<Kamp> getKamps() {
        return E();
    }

    public String getResumo() {
        return va();
    }

    public RealmList<Team> getTeams() {
        return ra();
    }

    public String getTitle() {
        return Ha();
    }

    public String getUrl() {
        return b();
    }

    /**
     * Refreshes title, resumo, imgUrl, subject, date and lastSynced from the other item, while
     * url, kamps and teams keep this item's values.
     */
    public void copyFrom(News other) {
        i(other.Ha());
        m(other.va());
        p(other.Ma());
        l(other.na());
        b(other.p());
        a(other.c());
    }

    /**
     * Stamps lastSynced with the current time; kamps and teams are not assigned here and must be
     * set through b(RealmList) for kamps and a(RealmList) for teams.
     */
    public News(String title, String resumo, String url, String imgUrl, String subject, Date date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        i(title);
        m(resumo);
        b(url);
        p(imgUrl);
        l(subject);
        b(date);
        a(new Date());
    }

    @Override
    public RealmList E() {
        return kamps;
    }

    @Override
    public String Ha() {
        return title;
    }

    @Override
    public String Ma() {
        return imgUrl;
    }

    @Override
    public void a(RealmList o) {
        teams = o;
    }

    @Override
    public void a(Date date) {
        lastSynced = date;
    }

    @Override
    public String b() {
        return url;
    }

    @Override
    public void b(RealmList o) {
        kamps = o;
    }

    @Override
    public void b(String str) {
        url = str;
    }

    @Override
    public void b(Date date) {
        this.date = date;
    }

    @Override
    public Date c() {
        return lastSynced;
    }

    @Override
    public void i(String str) {
        title = str;
    }

    @Override
    public void l(String str) {
        subject = str;
    }

    @Override
    public void m(String str) {
        resumo = str;
    }

    @Override
    public String na() {
        return subject;
    }

    @Override
    public Date p() {
        return date;
    }

    @Override
    public void p(String str) {
        imgUrl = str;
    }

    @Override
    public RealmList ra() {
        return teams;
    }

    @Override
    public String va() {
        return resumo;
    }
}
