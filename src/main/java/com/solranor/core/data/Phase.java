/*
 * Stores a competition phase as a RealmObject: its name, owning Kamp, current flag, url, number,
 * start and end dates, round count, current round and the isPontosCorridos flag. The full
 * constructor derives that flag from the two round values. copyFrom and updateRoundsFrom merge
 * another Phase in, each guarded by the other phase's current flag. Identity for equals and
 * hashCode is the pair of phaseNumber and kamp, and every public method besides the accessors goes
 * through those accessors rather than the fields.
 */
package com.solranor.core.data;

import com.solranor.core.data.interfaces.PhaseInterface;

import io.realm.RealmObject;
import io.realm.ia;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Phase extends RealmObject implements com.solranor.core.data.interfaces.PhaseInterface, ia {
    /**
     * String forms of the phaseNumber and current fields and of the path from kamp to its name.
     */
    public static final String PHASE_NUMBER = "phaseNumber";
    public static final String KAMP_NAME = "kamp.name";
    public static final String CURRENT = "current";
    private String name;
    private Kamp kamp;
    private boolean current;
    private String url;

    private boolean isPontosCorridos;
    private int phaseNumber;
    private int numRodadas;
    private int rodadaAtual;
    private Date startDate;
    private Date endDate;

    public Phase() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getCurrentRound() {
        return D();
    }

    @Override
    public Date getStartDate() {
        return pa();
    }

    public String getUrl() {
        return b();
    }

    public boolean isCurrent() {
        return h();
    }

    @Override
    public Date getEndDate() {
        return Ga();
    }

    @Override
    public int getPhaseNumber() {
        return ba();
    }

    @Override
    public boolean isPontosCorridos() {
        return U();
    }

    public void setKamp(Kamp kamp) {
        a(kamp);
    }

    /**
     * Takes the other phase's round count and current round only when that phase is not current,
     * leaving dates, name and flags alone; copyFrom copies the same two values in the opposite
     * case, when the other phase is current.
     */
    public void updateRoundsFrom(Phase other) {
        if (!other.h()) {
            q(other.ma());
            A(other.D());
        }
    }

    public void setPontosCorridos(boolean isPontosCorridos) {
        d(isPontosCorridos);
    }

    /**
     * Matches on phaseNumber and kamp.equals, so kamp must be set on this phase; the exact
     * getClass check means a Realm proxy instance, being a subclass, never equals a plain Phase
     * holding the same values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Phase phase = (Phase) obj;
        if (ba() != phase.ba()) {
            return false;
        }
        if (e().equals(phase.e())) {
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return a();
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals; for phaseNumber 2 the first term is (1998 + 2) *
        // 37 = 74000, and kamp's hash is added to it.
        return (1998 + ba()) * 37 + e().hashCode();
    }

    @Override
    public int getRoundCount() {
        return ma();
    }

    public Phase(String name, Kamp kamp, boolean current, String url, int phaseNumber, Date startDate, Date endDate, int numRodadas, int rodadaAtual) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(name);
        a(kamp);
        a(current);
        b(url);
        t(phaseNumber);
        d(startDate);
        c(endDate);
        q(numRodadas);
        A(rodadaAtual);
        // A -1 in either round value clears the flag: numRodadas 38 with rodadaAtual 10 sets it
        // true, while numRodadas -1 sets it false whatever rodadaAtual holds.
        if (numRodadas == -1 || rodadaAtual == -1) {
            d(false);
        } else {
            d(true);
        }
    }

    /**
     * Always copies name, current, url and phaseNumber; dates and round values come across only
     * when the other phase is current. kamp and the isPontosCorridos flag keep this phase's
     * values, and returning this allows chaining.
     */
    public Phase copyFrom(Phase other) {
        a(other.a());
        a(other.h());
        b(other.b());
        t(other.ba());
        if (other.h()) {
            d(other.pa());
            c(other.Ga());
            q(other.ma());
            A(other.D());
        }
        return this;
    }

    @Override
    public Kamp getKamp() {
        return e();
    }

    @Override
    public void A(int i) {
        rodadaAtual = i;
    }

    @Override
    public int D() {
        return rodadaAtual;
    }

    @Override
    public Date Ga() {
        return endDate;
    }

    @Override
    public boolean U() {
        return isPontosCorridos;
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
    public int ba() {
        return phaseNumber;
    }

    @Override
    public void c(Date date) {
        endDate = date;
    }

    @Override
    public void d(Date date) {
        startDate = date;
    }

    @Override
    public void d(boolean z) {
        isPontosCorridos = z;
    }

    @Override
    public Kamp e() {
        return kamp;
    }

    @Override
    public boolean h() {
        return current;
    }

    @Override
    public int ma() {
        return numRodadas;
    }

    @Override
    public Date pa() {
        return startDate;
    }

    @Override
    public void q(int i) {
        numRodadas = i;
    }

    @Override
    public void t(int i) {
        phaseNumber = i;
    }
}
