/*
 * The lineup presenter: attach ties a view to a match, and detach releases it.
 */
package com.solranor.kamps.view.escalacaoMatchField;

import java.util.Date;

public interface EscalacaoMatchFieldPresenter {

    void attach(EscalacaoMatchFieldView view, String homeTeamName, String awayTeamName, Date matchDate);

    void detach();
}
