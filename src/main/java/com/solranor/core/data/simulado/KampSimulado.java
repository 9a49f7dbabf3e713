/*
 * Stores in Realm a saved simulation of a Kamp, identified by its name, which is the primary key.
 * It meets KampInterface by passing isEmpty to the wrapped Kamp, giving the simulation name as
 * getName and commonName as the match label, and always answering true to isSimulation.
 * SAVE_SIMULACAO_DATE holds the field name for Realm queries and sorts by save date.
 */
package com.solranor.core.data.simulado;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.interfaces.KampInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class KampSimulado extends RealmObject implements KampInterface {

    /**
     * Primary key, read through getSimulationName; each stored KampSimulado must have a distinct
     * name.
     */
    @PrimaryKey
    private String name;
    private Kamp kamp;
    private String commonName;
    private Date saveSimulacaoDate;
    public static final String SAVE_SIMULACAO_DATE = "saveSimulacaoDate";

    @Override
    public boolean isSimulation() {
        // A saved simulation always reports a simulation, whatever state the underlying Kamp is in.
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Throws NullPointerException if no Kamp has been set.
        return getKamp().isEmpty();
    }

    @Override
    public String getName() {
        return getSimulationName();
    }

    @Override
    public String getMatchLabel() {
        return getCommonName();
    }

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    public KampSimulado() {
    }

    public KampSimulado(String simulationName, Kamp kamp, String commonName, Date saveSimulacaoDate) {
        this.setSimulationName(simulationName);
        this.setKamp(kamp);
        this.setCommonName(commonName);
        this.setSaveSimulacaoDate(saveSimulacaoDate);
    }

    public String getSimulationName() {
        return name;
    }

    public void updateCommonName(String commonName) {
        this.setCommonName(commonName);
    }

    public void setSimulationName(String simulationName) {
        this.name = simulationName;
    }

    public void setKamp(Kamp kamp) {
        this.kamp = kamp;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setSaveSimulacaoDate(Date saveSimulacaoDate) {
        this.saveSimulacaoDate = saveSimulacaoDate;
    }

    public Kamp getKamp() {
        return kamp;
    }

    public String getCommonName() {
        return commonName;
    }

    public Date getSaveSimulacaoDate() {
        return saveSimulacaoDate;
    }
}
