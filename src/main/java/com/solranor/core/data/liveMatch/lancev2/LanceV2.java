/*
 * Gson-mapped live-match event in the second feed format, adapted to the same Lance interface as
 * LanceImpl. tipoLance maps to the shared 1–6 type codes. The periodo string yields both a display
 * prefix and an ordinal from getPeriodoIndex, and momento supplies the minute for that prefix.
 * getText joins titulo with every non-empty block text in corpo. Player fields arrive as numeric
 * ids, and the photo that getTimeLabel returns is held in a field set through setJogadorPhoto.
 */
package com.solranor.core.data.liveMatch.lancev2;

import android.text.TextUtils;

import com.solranor.core.data.interfaces.Lance;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanceV2 implements Lance {
    private static final String PERIODO_PRE_JOGO = "PRE_JOGO";
    private static final String PERIODO_PRIMEIRO_TEMPO = "PRIMEIRO_TEMPO";
    private static final String PERIODO_INTERVALO = "INTERVALO";
    private static final String PERIODO_SEGUNDO_TEMPO = "SEGUNDO_TEMPO";
    private static final String PERIODO_FIM_DE_JOGO = "FIM_DE_JOGO";
    private static final String PERIODO_POS_JOGO = "POS_JOGO";
    private static final String TIPO_LANCE_CARTAO_VERMELHO = "CARTAO_VERMELHO";
    private static final String TIPO_LANCE_GOL = "GOL";
    private static final String TIPO_LANCE_GOL_CONTRA = "GOL_CONTRA";
    private static final String TIPO_LANCE_CARTAO_AMARELO = "CARTAO_AMARELO";
    private static final String TIPO_LANCE_SUBSTITUICAO = "SUBSTITUICAO";
    private static final String TIPO_LANCE_POS_JOGO_OJOGO = "POS_JOGO_OJOGO";
    private static final String TIPO_LANCE_POS_JOGO_DESTAQUE = "POS_JOGO_DESTAQUE";
    private static final String TIPO_LANCE_NORMAL = "NORMAL";
    private static final String TIPO_LANCE_TWITTER = "TWITTER";
    private static final String TIPO_LANCE_IMPORTANTE = "IMPORTANTE";

    /**
     * Unlike LanceImpl, id is a String, and this class does not override equals or hashCode, so
     * instances compare by identity.
     */
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("transmissaoId")
    public String transmissaoId;

    @Expose
    @SerializedName("momento")
    public String momento;

    @Expose
    @SerializedName("time")
    public Integer time;

    /**
     * jogador and jogadorReserva are numeric ids, so getPlayerName and getAssistName return them
     * as decimal strings; for example, 1234 becomes "1234".
     */
    @Expose
    @SerializedName("jogador")
    public Integer jogador;

    @Expose
    @SerializedName("jogadorReserva")
    public Integer jogadorReserva;

    @Expose
    @SerializedName("periodo")
    public String periodo;

    @Expose
    @SerializedName("periodoLabel")
    public String periodoLabel;

    @Expose
    @SerializedName("tipoLance")
    public String tipoLance;

    @Expose
    @SerializedName("disputaPenalti")
    public String disputaPenalti;

    @Expose
    @SerializedName("titulo")
    public String titulo;

    @Expose
    @SerializedName("corpo")
    public Corpo corpo;

    /**
     * Has no SerializedName and is set through setJogadorPhoto; getTimeLabel returns it unchanged,
     * which is null until it is set.
     */
    private String jogadorPhoto;

    @Override
    public String getTimeLabel() {
        return jogadorPhoto;
    }

    @Override
    public String getPlayerName() {
        if (jogador != null) {
            return String.valueOf(jogador);
        }
        return null;
    }

    @Override
    public String getAssistName() {
        if (jogadorReserva != null) {
            return String.valueOf(jogadorReserva);
        }
        return null;
    }

    @Override
    public String getTeamName() {
        if (TextUtils.isEmpty(getSubstituteName())) return getText();
        return getSubstituteName() + " - " + getText();
    }

    /**
     * Period names match ignoring case. In either half the minute from getMinuto is added only
     * when it parsed: periodo "segundo_tempo" with momento "45:30" gives "2º 45'", while momento
     * "acréscimo" gives just "2º". FIM_DE_JOGO and POS_JOGO both give "POS".
     */
    @Override
    public String getSubstituteName() {
        if (periodo == null) return "";
        if (periodo.equalsIgnoreCase(PERIODO_PRE_JOGO)) return "PRE";
        if (periodo.equalsIgnoreCase(PERIODO_PRIMEIRO_TEMPO)) {
            int minuto = getMinuto();
            if (minuto != -1) return "1º " + minuto + "'";
            return "1º";
        }
        if (periodo.equalsIgnoreCase(PERIODO_INTERVALO)) return "INT";
        if (periodo.equalsIgnoreCase(PERIODO_SEGUNDO_TEMPO)) {
            int minuto = getMinuto();
            if (minuto != -1) return "2º " + minuto + "'";
            return "2º";
        }
        if (periodo.equalsIgnoreCase(PERIODO_FIM_DE_JOGO) || periodo.equalsIgnoreCase(PERIODO_POS_JOGO)) return "POS";
        return "";
    }

    /**
     * Returns the identifier of the first block whose data reports isBackstageVideo and has a
     * non-null identifier, or -1 when there is none; momento is read by getMinuto instead.
     */
    @Override
    public int getMinute() {
        if (corpo != null && corpo.blocks != null) {
            for (Block block : corpo.blocks) {
                if (block.data != null && block.data.isBackstageVideo() && block.data.identifier != null) {
                    return block.data.identifier;
                }
            }
        }
        return -1;
    }

    /**
     * Parses the text before the first colon, so "12:45" gives 12 and "7" gives 7. An empty
     * momento splits to [""] and ":30" to ["", "30"]; both fail to parse and give -1. ":" splits
     * to an empty array, which the length check turns into -1.
     */
    public int getMinuto() {
        if (momento != null) {
            String momentos[] = momento.split(":");
            if (momentos.length > 0) {
                try {
                    return Integer.parseInt(momentos[0]);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Rebuilt on every call, unlike the cached LanceImpl text. titulo "Gol" with block texts "A"
     * and "B" gives "Gol: A<br>B". The colon goes only before the first block text, null or empty
     * block texts are skipped without separators, and with no titulo the result starts straight
     * with the block text.
     */
    @Override
    public String getText() {
        StringBuilder sb = new StringBuilder();
        boolean hasTitulo = false;
        if (!TextUtils.isEmpty(titulo)) {
            sb.append(titulo);
            hasTitulo = true;
        }
        boolean hasCorpo = false;
        if (corpo != null && corpo.blocks != null) {
            for (Block block : corpo.blocks) {
                if (!TextUtils.isEmpty(block.text)) {
                    if (hasTitulo && !hasCorpo) sb.append(": ");
                    if (hasCorpo) sb.append("<br>");
                    sb.append(block.text);
                    hasCorpo = true;
                }
            }
        }

        return sb.toString();
    }

    /**
     * The null guard is needed because switching on a null String throws NullPointerException. The
     * switch matches case-sensitively, unlike the other checks in this class, so "gol" gives 6.
     */
    @Override
    public int getType() {
        if (tipoLance == null) return 6;
        switch (tipoLance) {
            case TIPO_LANCE_CARTAO_AMARELO:
                return 1;
            case TIPO_LANCE_CARTAO_VERMELHO:
                return 2;
            case TIPO_LANCE_GOL:
                return 3;
            case TIPO_LANCE_GOL_CONTRA:
                return 4;
            case TIPO_LANCE_SUBSTITUICAO:
                return 5;
            default:
                return 6;
        }
    }

    /**
     * Gives an ordinal from 0 to 5 following the period constants from pre-game to post-game, and
     * -1 for a null or unknown periodo.
     */
    public int getPeriodoIndex() {
        if (periodo == null) return -1;
        if (periodo.equalsIgnoreCase(PERIODO_PRE_JOGO)) return 0;
        if (periodo.equalsIgnoreCase(PERIODO_PRIMEIRO_TEMPO)) return 1;
        if (periodo.equalsIgnoreCase(PERIODO_INTERVALO)) return 2;
        if (periodo.equalsIgnoreCase(PERIODO_SEGUNDO_TEMPO)) return 3;
        if (periodo.equalsIgnoreCase(PERIODO_FIM_DE_JOGO)) return 4;
        if (periodo.equalsIgnoreCase(PERIODO_POS_JOGO)) return 5;
        return -1;
    }

    /**
     * A null tipoLance returns false, so an untyped event counts as neither Twitter nor
     * not-Twitter.
     */
    public boolean isNotTwitter() {
        return tipoLance != null && !tipoLance.equalsIgnoreCase(TIPO_LANCE_TWITTER);
    }

    /**
     * Ignoring case, red cards, goals of either kind, substitutions, IMPORTANTE and POS_JOGO_OJOGO
     * qualify. Yellow cards, NORMAL, TWITTER and POS_JOGO_DESTAQUE do not.
     */
    public boolean isImportante() {
        return tipoLance != null && (
                tipoLance.equalsIgnoreCase(TIPO_LANCE_CARTAO_VERMELHO) ||
                tipoLance.equalsIgnoreCase(TIPO_LANCE_GOL) ||
                tipoLance.equalsIgnoreCase(TIPO_LANCE_GOL_CONTRA) ||
                tipoLance.equalsIgnoreCase(TIPO_LANCE_SUBSTITUICAO) ||
                tipoLance.equalsIgnoreCase(TIPO_LANCE_IMPORTANTE) ||
                tipoLance.equalsIgnoreCase(TIPO_LANCE_POS_JOGO_OJOGO)
        );
    }

    public void setJogadorPhoto(String jogadorPhoto) {
        this.jogadorPhoto = jogadorPhoto;
    }
}
