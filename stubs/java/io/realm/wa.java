// Stand-in for Realm's generated TeamPontosCorridosSimulado proxy interface (com_solranor_core_data_simulado_TeamPontosCorridosSimuladoRealmProxyInterface, under its obfuscated name): the field accessors TeamPontosCorridosSimulado implements, see README.
package io.realm;

import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.core.data.simulado.PhaseSimulado;

public interface wa {

    int realmGet$pontos();
    void realmSet$pontos(int pontos);

    int realmGet$position();
    void realmSet$position(int position);

    boolean realmGet$shouldAddHeader();
    void realmSet$shouldAddHeader(boolean userSelected);

    TeamPontosCorridos realmGet$teamPontosCorridos();
    void realmSet$teamPontosCorridos(TeamPontosCorridos teamPontosCorridos);

    PhaseSimulado realmGet$phaseSimulado();
    void realmSet$phaseSimulado(PhaseSimulado phaseSimulado);

    double realmGet$aproveitamento();
    void realmSet$aproveitamento(double aproveitamento);

    int realmGet$matches();
    void realmSet$matches(int matches);

    int realmGet$wins();
    void realmSet$wins(int wins);

    int realmGet$defeats();
    void realmSet$defeats(int defeats);

    int realmGet$draws();
    void realmSet$draws(int draws);

    int realmGet$gols_contra();
    void realmSet$gols_contra(int gols_contra);

    int realmGet$gols_pro();
    void realmSet$gols_pro(int gols_pro);

    int realmGet$saldo_gols();
    void realmSet$saldo_gols(int saldo_gols);
}
