/*
 * Holds one starting slot: the player who started there and, after a substitution, the player who
 * came on. Each getter reads from one of the two players and returns null or 0 when that player is
 * absent, so views can read both halves of a slot without null checks. After construction, only
 * the package-private setReplacement changes the slot.
 */
package com.solranor.core.data.liveMatch.escalacao;

public class EscalacaoDataPosition {

    private EscalacaoDataPlayer original;
    private EscalacaoDataPlayer replacement;

    EscalacaoDataPosition(EscalacaoDataPlayer original) {
        this.original = original;
    }

    public EscalacaoDataPlayer getOriginal() {
        return original;
    }

    /**
     * EscalacaoData.substitute compares this value with the leaving player's name; a null value
     * never matches.
     */
    public String getOriginalIdentification() {
        return original != null ? original.getIdentification() : null;
    }

    public String getOriginalName() {
        return original != null ? original.getName() : null;
    }

    public int getOriginalNumCartaoA() {
        return original != null ? original.getNumCartaoA() : 0;
    }

    public int getOriginalNumCartaoV() {
        return original != null ? original.getNumCartaoV() : 0;
    }

    public int getOriginalNumGoals() {
        return original != null ? original.getNumGoals() : 0;
    }

    public int getOriginalNumGoalsAgainst() {
        return original != null ? original.getNumGoalsAgainst() : 0;
    }

    public String getOriginalPosition() {
        return original != null ? original.getPosition() : null;
    }

    public EscalacaoDataPlayer getReplacement() {
        return replacement;
    }

    public String getReplacementName() {
        return replacement != null ? replacement.getName() : null;
    }

    public int getReplacementNumCartaoA() {
        return replacement != null ? replacement.getNumCartaoA() : 0;
    }

    public int getReplacementNumCartaoV() {
        return replacement != null ? replacement.getNumCartaoV() : 0;
    }

    public int getReplacementNumGoals() {
        return replacement != null ? replacement.getNumGoals() : 0;
    }

    public int getReplacementNumGoalsAgainst() {
        return replacement != null ? replacement.getNumGoalsAgainst() : 0;
    }

    public String getReplacementPosition() {
        return replacement != null ? replacement.getPosition() : null;
    }

    public boolean hasReplacement() {
        return replacement != null;
    }

    /**
     * Passing null clears the slot, and hasReplacement then reports false.
     */
    void setReplacement(EscalacaoDataPlayer replacement) {
        this.replacement = replacement;
    }

}
