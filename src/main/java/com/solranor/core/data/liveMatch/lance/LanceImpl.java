/*
 * Gson-mapped live-match event in the first feed format, adapted to the Lance interface. The tipo
 * string decides which nested object (cartao, gol or substituicao) supplies player names. getType
 * combines tipo with the card colour or own-goal flag into a numeric code from 1 to 6.
 * getSubstituteName builds a period-and-minute prefix from periodoId and momento, and getTeamName
 * joins that prefix to the cleaned text from getText. operacao marks the event as an insert, edit
 * or delete, and equals and hashCode rest only on id, so two instances with the same id compare
 * equal whatever their content.
 */
package com.solranor.core.data.liveMatch.lance;

import android.text.TextUtils;

import com.solranor.core.data.interfaces.Lance;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanceImpl implements Lance {

    public static final String TIPO_LANCE_TWITTER = "LANCE_TWITTER";
    public static final String TIPO_LANCE_COMENTARISTA = "LANCE_COMENTARISTA";
    public static final String TIPO_LANCE_INTERATIVIDADES = "INTERATIVIDADES";
    private static final int PERIODO_ID_PRE_JOGO = 1;
    private static final int PERIODO_ID_PRIMEIRO_TEMPO = 2;
    private static final int PERIODO_ID_INTERVALO = 4;
    private static final int PERIODO_ID_SEGUNDO_TEMPO = 5;
    private static final int PERIODO_ID_POS_JOGO = 6;
    /**
     * operacao values, matched exactly and case-sensitively by isAlteracao, isExclusao and
     * isInclusao.
     */
    private static final String OPERACAO_ALTERACAO = "ALTERACAO";
    private static final String OPERACAO_EXCLUSAO = "EXCLUSAO";
    private static final String OPERACAO_INCLUSAO = "INCLUSAO";
    private static final String TIPO_FIM_DE_JOGO = "FIM DE JOGO";
    /**
     * tipo values, matched case-sensitively by the isLance predicates; getType and getPlayerName
     * branch on the card, goal and substitution ones.
     */
    private static final String TIPO_LANCE = "LANCE";
    private static final String TIPO_LANCE_CARTAO = "LANCE_CARTAO";
    private static final String TIPO_LANCE_GOL = "LANCE_GOL";
    private static final String TIPO_LANCE_IMPORTANTE = "LANCE_IMPORTANTE";
    private static final String TIPO_LANCE_SUBSTITUICAO = "LANCE_SUBSTITUICAO";

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("cartao")
    public Cartao cartao;

    @Expose
    @SerializedName("gol")
    public Gol gol;

    @Expose
    @SerializedName("jogo")
    public Jogo jogo;

    @Expose
    @SerializedName("momento")
    public String momento;

    @Expose
    @SerializedName("operacao")
    public String operacao;

    @Expose
    @SerializedName("periodo_id")
    public Integer periodoId;

    @Expose
    @SerializedName("time")
    public String time;

    @Expose
    @SerializedName("substituicao")
    public Substituicao substituicao;

    @Expose
    @SerializedName("tipo")
    public String tipo;

    @Expose
    @SerializedName("texto")
    public String texto;

    @Expose
    @SerializedName("titulo")
    public String titulo;

    @Expose
    @SerializedName("total_mensagens")
    public Integer totalMensagens;

    /**
     * Lazy cache for getText, filled on the first call and never cleared, so later changes to
     * titulo or texto do not show up in the result.
     */
    private String text;

    /**
     * Returns the card's foto when it is non-empty, otherwise the goal's, otherwise null; unlike
     * getPlayerName it does not look at tipo.
     */
    @Override
    public String getTimeLabel() {
        if (cartao != null && !TextUtils.isEmpty(cartao.getFoto())) {
            return cartao.getFoto();
        }
        else if (gol != null && !TextUtils.isEmpty(gol.getFoto())) {
            return gol.getFoto();
        }
        return null;
    }

    /**
     * Each branch needs both the matching tipo and a non-null nested object, so a LANCE_GOL event
     * with no gol payload returns null.
     */
    @Override
    public String getPlayerName() {
        if (isLanceGol() && gol != null) {
            return gol.getAutor();
        }
        if (isLanceCartao() && cartao != null) {
            return cartao.getNomeJogador();
        }
        if (isLanceSubstituicao() && substituicao != null) {
            return substituicao.getNome();
        }
        return null;
    }

    /**
     * Only substitutions have a second name: the substituido_por name, or null for any other tipo
     * or when that object is missing.
     */
    @Override
    public String getAssistName() {
        if (isLanceSubstituicao() && substituicao != null) {
            return substituicao.getNomeSubstituidoPor();
        }
        return null;
    }

    /**
     * Adds the period label in front when there is one. For periodoId 2, momento "23" and texto
     * "<p>Chute</p>", the result is "1º 23' - Chute".
     */
    @Override
    public String getTeamName() {
        if (TextUtils.isEmpty(getSubstituteName())) return getText();
        return getSubstituteName() + " - " + getText();
    }

    @Override
    public String getSubstituteName() {
        // The null check must come first because the comparisons below unbox periodoId. Unlisted
        // codes, including 3 and anything below 1, give an empty string, and every code from 6
        // upward gives "POS".
        if (periodoId == null) return "";
        if (periodoId == PERIODO_ID_PRE_JOGO) return "PRE";
        if (periodoId == PERIODO_ID_PRIMEIRO_TEMPO) return "1º " + momento + "'";
        if (periodoId == PERIODO_ID_INTERVALO) return "INT";
        if (periodoId == PERIODO_ID_SEGUNDO_TEMPO) return "2º " + momento + "'";
        if (periodoId >= PERIODO_ID_POS_JOGO) return "POS";
        return "";
    }

    /**
     * This format carries no separate minute value, so this method always reports -1.
     */
    @Override
    public int getMinute() {
        return -1;
    }

    /**
     * Requires the exact class LanceImpl, so a subclass instance never equals one. Compares only
     * id, so two instances whose ids are both null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || (obj.getClass() != LanceImpl.class))
            return false;
        LanceImpl lance = (LanceImpl) obj;
        if (id != null ? !id.equals(lance.id) : lance.id != null)
            return false;
        return true;
    }

    /**
     * Detects embedded tweets by marker strings in the raw texto, not by tipo.
     */
    public boolean isTwitter() {
        return texto != null && (texto.contains("twitter-tweet") || texto.contains("twitter-video"));
    }

    @Override
    public String getText() {
        // Upper-cases titulo and adds ": " when it is non-empty. It then strips <p> tags and the
        // literal two-character sequences backslash-n and backslash-t (not real newlines or tabs)
        // from texto. The trim applies only to the texto part, because the method chain binds
        // before the concatenation. For example, titulo "gol" and texto " <p>Bola</p>" give "GOL:
        // Bola".
        if (text == null) {
            text = (TextUtils.isEmpty(titulo) ? "" : titulo.toUpperCase() + ": ")
                    + (texto == null ? "" : texto).replace("\\n", "")
                    .replace("<p>", "")
                    .replace("</p>", "")
                    .replace("\\t", "").trim();
        }
        return text;
    }

    /**
     * Codes are 1 for a card not marked red, 2 for a red card, 3 for a goal, 4 for an own goal, 5
     * for a substitution and 6 for anything else, the same numbering LanceV2.getType returns.
     */
    @Override
    public int getType() {
        if (isLanceCartao()) {
            if (cartao != null && cartao.isVermelho()) return 2;
            return 1;
        }
        else if (isLanceGol()) {
            if (gol != null && gol.isContra()) return 4;
            return 3;
        }
        else if (isLanceSubstituicao()) {
            return 5;
        }
        return 6;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Depends only on id, in line with equals; a null id gives 31191 * 1 + 0 = 31191.
     */
    @Override
    public int hashCode() {
        int prime = 31191;
        int result = 1;
        result = prime * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    public Jogo getJogo() {
        return jogo;
    }

    public String getMomento() {
        return momento;
    }

    public Integer getPeriodoId() {
        return periodoId;
    }

    public Integer getTotalMensagens() {
        return totalMensagens;
    }

    public boolean isAlteracao() {
        return operacao != null && operacao.equals(OPERACAO_ALTERACAO);
    }

    public boolean isExclusao() {
        return operacao != null && operacao.equals(OPERACAO_EXCLUSAO);
    }

    public boolean isInclusao() {
        return operacao != null && operacao.equals(OPERACAO_INCLUSAO);
    }

    /**
     * These tipo checks are exact and case-sensitive, unlike LanceV2, which ignores case for most
     * of its comparisons.
     */
    public boolean isLance() {
        return tipo != null && tipo.equals(TIPO_LANCE);
    }

    public boolean isLanceCartao() {
        return tipo != null && tipo.equals(TIPO_LANCE_CARTAO);
    }

    public boolean isLanceGol() {
        return tipo != null && tipo.equals(TIPO_LANCE_GOL);
    }

    public boolean isLanceImportante() {
        return tipo != null && tipo.equals(TIPO_LANCE_IMPORTANTE);
    }

    public boolean isLanceSubstituicao() {
        return tipo != null && tipo.equals(TIPO_LANCE_SUBSTITUICAO);
    }
}
