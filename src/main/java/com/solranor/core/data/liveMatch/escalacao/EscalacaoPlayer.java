/*
 * Holds one lineup entry's name, position, identification and optional photo.
 */
package com.solranor.core.data.liveMatch.escalacao;

public class EscalacaoPlayer {

    private String name, identification, position, photo;

    /**
     * Uses the name as identification and leaves photo null; EscalacaoData builds coach entries
     * this way.
     */
    public EscalacaoPlayer(String name, String position) {
        this.name = name;
        this.position = position;
        this.identification = name;
    }

    public String getIdentification() {
        return identification;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Here identification can differ from name, and events must then use the identification to
     * reach this player.
     */
    public EscalacaoPlayer(String name, String position, String identification, String photo) {
        this.name = name;
        this.position = position;
        this.identification = identification;
        this.photo = photo;
    }

}
