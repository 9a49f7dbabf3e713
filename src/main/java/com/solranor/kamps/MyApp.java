/*
 * Boots the application process. onCreate first sets up crash reporting and the image-loading tag
 * id, then builds the dependency graph, starts the ads SDK, and calls five injected collaborators
 * in a fixed order. initInjector builds the graph into component and fills the @Inject fields
 * declared at the bottom of the class. Those fields stay null until that call, so every use of
 * them in onCreate comes after it. BASE_ENDPOINT is shared by the network module and by the URL in
 * every row of getChampionships. That method is a static table of name, short label, page URL and
 * flag string, and it needs no instance or graph.
 */
package com.solranor.kamps;

import androidx.multidex.MultiDexApplication;

import com.solranor.core.data.Team;
import com.solranor.kamps.component.AppComponent;
import com.solranor.kamps.component.AppComponentImpl;
import com.solranor.kamps.component.AppModule;
import com.solranor.kamps.component.NetworkModule;
import com.solranor.kamps.component.StorageModule;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.DualTaskRunner;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.sync.SyncScheduler;
import com.solranor.kamps.util.AppConfig;
import com.bumptech.glide.request.target.ViewTarget;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

/**
 * Extending MultiDexApplication lets the app load classes split over more than one dex file on
 * platform versions without built-in multidex support.
 */
public class MyApp extends MultiDexApplication {

  /**
   * Root of the network setup and of every championship URL. NetworkModule receives it in
   * initInjector, and each row in getChampionships prefixes its path with it, so changing it moves
   * both at once.
   */
  private static final String BASE_ENDPOINT = "https://globoesporte.globo.com";
  /**
   * Passed to StorageModule in initInjector, together with this context, as its preference file
   * key.
   */
  private static final String PREFERENCE_FILE_KEY = "com.solranor.kamps.PREFERENCE_FILE_KEY";

  public static boolean enabled = false;

  @Override public void onCreate() {
    super.onCreate();
    // Crash reporting starts first so that a failure anywhere later in onCreate is still reported
    // through the registered kit.
    initCrashlytics();
    AppConfig.setEnabled(false);
    // Glide stores its request on a view under this resource id instead of the view's default tag,
    // which leaves setTag free for app code. Glide only accepts this before it creates its first
    // ViewTarget, which is why the call sits this early and ahead of anything that could load an
    // image.
    ViewTarget.setTagId(R.id.glide_tag);

    initPlaceholder();
    // Builds the graph and fills the injected fields. The five collaborator calls after MobileAds
    // dereference those fields, so moving any of them above this line gives a
    // NullPointerException.
    initInjector();

    // Starts the mobile ads SDK with the app id read from the app_id string resource, before the
    // ads collaborator below is asked anything.
    MobileAds.initialize(this, getString(R.string.app_id));
    // Each injected collaborator is called once, in this order, on the main thread during process
    // start. Anything slow inside these calls delays the first screen, and an exception here ends
    // the launch after crash reporting has been set up.
    cacheComponent.syncAll();
    syncComponent.schedule();
    adsComponent.checkAdsPurchased();
    storageComponent.start2();
    networkComponent.refreshShortcuts();
  }

  /**
   * Dependency graph created by initInjector. It is null from construction until onCreate reaches
   * that call.
   */
  private AppComponent component;

  /**
   * Gives activities, services and other components access to the graph. It returns null if called
   * before onCreate has built it.
   */
  public AppComponent getApplicationComponent() {
    return component;
  }

  private void initPlaceholder() {
  }

  private void initInjector() {
    // Assembles the graph from three modules. AppModule gets this application; the dataModule slot
    // gets a NetworkModule with BASE_ENDPOINT and 30L; the userModule slot gets a StorageModule
    // with this context and PREFERENCE_FILE_KEY.
    AppComponentImpl.Builder builder = AppComponentImpl.builder();
    builder.appModule(new AppModule(this));
    builder.dataModule(new NetworkModule(BASE_ENDPOINT, 30L));
    builder.userModule(new StorageModule(this, PREFERENCE_FILE_KEY));
    // The component has to be stored before inject runs, so code reached during injection can
    // already obtain it through getApplicationComponent.
    component = builder.build();
    // Building the component alone leaves the @Inject fields null; this call is what writes them
    // on this instance.
    component.inject(this);
  }

  private void initCrashlytics() {
    Crashlytics.Builder crBuilder = new Crashlytics.Builder();
    CrashlyticsCore.Builder coreBuilder = new CrashlyticsCore.Builder();
    // disabled(false) keeps the core crash reporter active regardless of build type.
    coreBuilder.disabled(false);
    crBuilder.core(coreBuilder.build());
    // Fabric.with registers the built kit against this application, and crash reports from then on
    // go through it.
    Fabric.with(this, crBuilder.build());
  }

  /**
   * These fields are package-private rather than private because injection code in this package
   * assigns them directly. They must stay non-private and non-final for that to compile.
   */
  @Inject KampSyncManager cacheComponent;
  @Inject SyncScheduler syncComponent;
  @Inject AdsController adsComponent;
  @Inject DualTaskRunner storageComponent;
  @Inject AppShortcuts networkComponent;

  /**
   * Callers always receive null, so any use of the result must check for it.
   */
  public static Team getDefaultTeam() {
    return null;
  }

  /**
   * Builds a new array on every call, so a caller can sort or change its copy without affecting
   * what later calls return.
   */
  public static String[][] getChampionships() {
    // Each row holds four strings in a fixed order: full name, short label, page URL made of
    // BASE_ENDPOINT plus a path, and the string "false". Code that reads a row by index expects
    // exactly that column order, and inserting or moving a row shifts the index of every row after
    // it. Most paths end in a slash, but the "Copa do Mundo" and "Mundial de Clubes" rows end in
    // classificacao.html. Regional rows put a two-letter segment before /futebol/, and many rows
    // repeat the full name as the short label.
    String[][] champs =
          {
                {
                      "Campeonato Alemão",
                      "Alemão",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/futebol-alemao/", "false"
                },
                {
                      "Campeonato Argentino",
                      "Argentino",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/futebol-argentino/", "false"
                },
                {
                      "Campeonato Brasileiro",
                      "Brasileirão",
                      BASE_ENDPOINT + "/futebol/brasileirao-serie-a/"
                      , "false"
                },
                {
                      "Campeonato Brasileiro - Série B",
                      "Brasileirão B",
                      BASE_ENDPOINT + "/futebol/brasileirao-serie-b/"
                      , "false"
                },
                {
                      "Campeonato Brasileiro - Série C",
                      "Brasileirão C",
                      BASE_ENDPOINT + "/futebol/brasileirao-serie-c/", "false"
                },
                {
                      "Campeonato Brasileiro - Série D",
                      "Brasileirão D",
                      BASE_ENDPOINT + "/futebol/brasileirao-serie-d/", "false"
                },
                {
                      "Campeonato Espanhol",
                      "Espanhol",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/futebol-espanhol/", "false"
                },
                {
                      "Campeonato Francês",
                      "Francês",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/futebol-frances/", "false"
                },
                {
                      "Campeonato Inglês",
                      "Inglês",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/futebol-ingles/", "false"
                },
                {
                      "Campeonato Chinês",
                      "Chinês",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/futebol-chines/", "false"
                },
                {
                      "Major League Soccer",
                      "MLS",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/mls/", "false"
                },
                {
                      "Campeonato Italiano",
                      "Italiano",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/futebol-italiano/", "false"
                },
                {
                      "Campeonato Português",
                      "Português",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/futebol-portugues/", "false"
                },
                {
                      "Libertadores",
                      "Libertadores",
                      BASE_ENDPOINT + "/futebol/libertadores/", "false"
                },
                {
                      "Copa do Brasil",
                      "Copa do Brasil",
                      BASE_ENDPOINT + "/futebol/copa-do-brasil/", "false"
                },
                {
                      "Liga dos Campeões",
                      "Liga dos Campeões",
                      BASE_ENDPOINT + "/futebol/futebol-internacional/liga-dos-campeoes/", "false"
                },
                {
                      "Liga Europa",
                      "Liga Europa",
                      BASE_ENDPOINT + "/futebol/liga-europa/", "false"
                },
                {
                      "Campeonato Acreano",
                      "Acriano",
                      BASE_ENDPOINT + "/ac/futebol/campeonato-acreano/", "false"
                },
                {
                      "Campeonato Alagoano",
                      "Alagoano",
                      BASE_ENDPOINT + "/al/futebol/campeonato-alagoano/", "false"
                },
                {
                      "Campeonato Amapaense",
                      "Amapaense",
                      BASE_ENDPOINT + "/ap/futebol/campeonato-amapaense/", "false"
                },
                {
                      "Campeonato Amazonense",
                      "Amazonense",
                      BASE_ENDPOINT + "/am/futebol/campeonato-amazonense/", "false"
                },
                {
                      "Campeonato Baiano",
                      "Baiano",
                      BASE_ENDPOINT + "/ba/futebol/campeonato-baiano/", "false"
                },
                {
                      "Campeonato Brasiliense",
                      "Candangão",
                      BASE_ENDPOINT + "/df/futebol/campeonato-brasiliense/"
                      , "false"
                },
                {
                      "Campeonato Capixaba",
                      "Capixabão",
                      BASE_ENDPOINT + "/es/futebol/campeonato-capixaba/", "false"
                },
                {
                      "Campeonato Capixaba - Série B",
                      "Capixabão B",
                      BASE_ENDPOINT + "/es/futebol/capixaba-serie-b/", "false"
                },
                {
                      "Copa Espírito Santo",
                      "Copa Espírito Santo",
                      BASE_ENDPOINT + "/es/futebol/copa-espirito-santo/", "false"
                },
                {
                      "Campeonato Carioca",
                      "Carioca",
                      BASE_ENDPOINT + "/rj/futebol/campeonato-carioca/", "false"
                },
                {
                      "Campeonato Carioca - Série B1",
                      "Carioca B1",
                      BASE_ENDPOINT + "/rj/futebol/carioca-serie-b1/", "false"
                },
                {
                      "Campeonato Carioca - Série B2",
                      "Carioca B2",
                      BASE_ENDPOINT + "/rj/futebol/carioca-serie-b2/", "false"
                },
                {
                      "Campeonato Catarinense",
                      "Catarinense",
                      BASE_ENDPOINT + "/sc/futebol/campeonato-catarinense/", "false"
                },
                {
                      "Campeonato Catarinense - Segunda Divisão",
                      "Catarinense B",
                      BASE_ENDPOINT + "/sc/futebol/catarinense-segunda-divisao/", "false"
                },
                {
                      "Campeonato Cearense",
                      "Cearense",
                      BASE_ENDPOINT + "/ce/futebol/campeonato-cearense/", "false"
                },
                {
                      "Campeonato Cearense - Série B",
                      "Cearense B",
                      BASE_ENDPOINT + "/ce/futebol/cearense-serie-b/", "false"
                },
                {
                      "Campeonato Gaúcho",
                      "Gauchão",
                      BASE_ENDPOINT + "/rs/futebol/campeonato-gaucho/", "false"
                },
                {
                      "Campeonato Gaúcho - Segunda Divisão",
                      "Gauchão B",
                      BASE_ENDPOINT + "/rs/futebol/gaucho-segunda-divisao/", "false"
                },
                {
                      "Campeonato Goiano",
                      "Goianão",
                      BASE_ENDPOINT + "/go/futebol/campeonato-goiano/", "false"
                },
                {
                      "Campeonato Goiano - Segunda Divisão",
                      "Goianão B",
                      BASE_ENDPOINT + "/go/futebol/goiano-segunda-divisao/", "false"
                },
                {
                      "Campeonato Maranhense",
                      "Maranhense",
                      BASE_ENDPOINT + "/ma/futebol/campeonato-maranhense/", "false"
                },
                {
                      "Campeonato Mato-Grossense",
                      "Mato-Grossense",
                      BASE_ENDPOINT + "/mt/futebol/campeonato-mato-grossense/", "false"
                },
                {
                      "Campeonato Sul-Mato-Grossense",
                      "Sul-Mato-Grossense",
                      BASE_ENDPOINT + "/ms/futebol/campeonato-sul-mato-grossense/", "false"
                },
                {
                      "Campeonato Mineiro",
                      "Mineiro",
                      BASE_ENDPOINT + "/mg/futebol/campeonato-mineiro/"
                      , "false"
                },
                {
                      "Campeonato Mineiro - Módulo 2",
                      "Mineiro B",
                      BASE_ENDPOINT + "/mg/futebol/mineiro-modulo-2/", "false"
                },
                {
                      "Campeonato Paraense",
                      "Parazão",
                      BASE_ENDPOINT + "/pa/futebol/campeonato-paraense/", "false"
                },
                {
                      "Campeonato Paraense - Segunda Divisão",
                      "Parazão B",
                      BASE_ENDPOINT + "/pa/futebol/paraense-segunda-divisao/", "false"
                },
                {
                      "Campeonato Paraibano",
                      "Paraibano",
                      BASE_ENDPOINT + "/pb/futebol/campeonato-paraibano/", "false"
                },
                {
                      "Campeonato Paraibano - Segunda Divisão",
                      "Paraibano B",
                      BASE_ENDPOINT + "/pb/futebol/paraibano-segunda-divisao/", "false"
                },
                {
                      "Campeonato Paranaense",
                      "Paranaense",
                      BASE_ENDPOINT + "/pr/futebol/campeonato-paranaense/", "false"
                },
                {
                      "Campeonato Paulista",
                      "Paulistão",
                      BASE_ENDPOINT + "/sp/futebol/campeonato-paulista/", "false"
                },
                {
                      "Campeonato Paulista - Segunda Divisão",
                      "Paulistão B",
                      BASE_ENDPOINT + "/sp/futebol/paulista-segunda-divisao/"
                      , "false"
                },
                {
                      "Campeonato Paulista - Série A2",
                      "Paulistão A2",
                      BASE_ENDPOINT + "/sp/futebol/paulista-serie-a2/"
                      , "false"
                },
                {
                      "Campeonato Paulista - Série A3",
                      "Paulistão A3",
                      BASE_ENDPOINT + "/sp/futebol/paulista-serie-a3/"
                      , "false"
                },
                {
                      "Campeonato Pernambucano",
                      "Pernambucano",
                      BASE_ENDPOINT + "/pe/futebol/campeonato-pernambucano/", "false"
                },
                {
                      "Campeonato Pernambucano - Série A2",
                      "Pernambucano A2",
                      BASE_ENDPOINT + "/pe/futebol/pernambucano-serie-a2/"
                      , "false"
                },
                {
                      "Campeonato Piauense",
                      "Piauense",
                      BASE_ENDPOINT + "/pi/futebol/campeonato-piauiense/"
                      , "false"
                },
                {
                      "Campeonato Potiguar",
                      "Potiguar",
                      BASE_ENDPOINT + "/rn/futebol/campeonato-potiguar/"
                      , "false"
                },
                {
                      "Campeonato Rondoniense",
                      "Rondoniense",
                      BASE_ENDPOINT + "/ro/futebol/campeonato-rondoniense/"
                      , "false"
                },
                {
                      "Campeonato Roraimense",
                      "Roraimense",
                      BASE_ENDPOINT + "/rr/futebol/campeonato-roraimense/"
                      , "false"
                },
                {
                      "Campeonato Sergipano",
                      "Sergipano",
                      BASE_ENDPOINT + "/se/futebol/campeonato-sergipano/"
                      , "false"
                },
                {
                      "Campeonato Tocantinense",
                      "Tocantinense",
                      BASE_ENDPOINT + "/to/futebol/campeonato-tocantinense/"
                      , "false"
                },
                {
                      "Copa do Nordeste",
                      "Nordestão",
                      BASE_ENDPOINT + "/futebol/copa-do-nordeste/"
                      , "false"
                },
                {
                      "Copa Paulista",
                      "Copa Paulista",
                      BASE_ENDPOINT + "/sp/futebol/copa-paulista/"
                      , "false"
                },
                {
                      "Copa Verde",
                      "Copa Verde",
                      BASE_ENDPOINT + "/futebol/copa-verde/"
                      , "false"
                },
                {
                      "Copa Rio",
                      "Copa Rio",
                      BASE_ENDPOINT + "/rj/futebol/copa-rio/"
                      , "false"
                },
                {
                      "Copa América",
                      "Copa América",
                      BASE_ENDPOINT + "/futebol/copa-america/", "false"
                },
                {
                      "Copa Sul-Americana",
                      "Copa Sul-Americana",
                      BASE_ENDPOINT + "/futebol/copa-sul-americana/", "false"
                },
                {
                      "Copa da Ásia",
                      "Copa da Ásia",
                      BASE_ENDPOINT + "/futebol/copa-da-asia/"
                      , "false"
                },
                {
                      "Eurocopa - Eliminiatórias",
                      "Eurocopa - Eliminiatórias",
                      BASE_ENDPOINT + "/futebol/eliminatorias-da-eurocopa/", "false"
                },
                {
                      "Eurocopa",
                      "Eurocopa",
                      BASE_ENDPOINT + "/futebol/eurocopa/", "false"
                },
                {
                      "Eurocopa - Sub-21",
                      "Eurocopa - Sub-21",
                      BASE_ENDPOINT + "/futebol/eurocopa-sub-21/", "false"
                },
                {
                      "África - Eliminiatórias",
                      "África - Eliminiatórias",
                      BASE_ENDPOINT + "/futebol/copa-do-mundo/eliminatorias-africa/",
                      "false"
                },
                {
                      "América do Norte e Central - Eliminiatórias",
                      "América do Norte e Central - Eliminiatórias",
                      BASE_ENDPOINT
                            + "/futebol/copa-do-mundo/eliminatorias-america-do-norte-e-central/",
                      "false"
                },
                {
                      "América do Sul - Eliminiatórias",
                      "América do Sul - Eliminiatórias",
                      BASE_ENDPOINT + "/futebol/copa-do-mundo/eliminatorias-america-do-sul/",
                      "false"
                },
                {
                      "Ásia - Eliminiatórias",
                      "Ásia - Eliminiatórias",
                      BASE_ENDPOINT + "/futebol/copa-do-mundo/eliminatorias-asia/", "false"
                },
                {
                      "Europa - Eliminiatórias",
                      "Europa - Eliminiatórias",
                      BASE_ENDPOINT + "/futebol/copa-do-mundo/eliminatorias-europa/",
                      "false"
                },
                {
                      "Oceania - Eliminiatórias",
                      "Oceania - Eliminiatórias",
                      BASE_ENDPOINT + "/futebol/copa-do-mundo/eliminatorias-oceania/",
                      "false"
                },
                {
                      "Repescagem Mundo - Eliminiatórias",
                      "Repescagem Mundo - Eliminiatórias",
                      BASE_ENDPOINT + "/futebol/copa-do-mundo/eliminatorias-repescagem-mundial/",
                      "false"
                },
                {
                      "Primeira Liga",
                      "Primeira Liga",
                      BASE_ENDPOINT + "/futebol/primeira-liga/", "false"
                },
                {
                      "Campeonato Brasileiro Feminino",
                      "Brasileirão Feminino",
                      BASE_ENDPOINT + "/futebol/brasileiro-feminino/", "false"
                },
                {
                      "Copa SP de Futebol Júnior"
                      , "Copa SP de Futebol Júnior"
                      , BASE_ENDPOINT + "/futebol/Copa-SP-de-futebol-junior/", "false"
                },
                {
                      "Copa das Confederações",
                      "Copa das Confederações",
                      BASE_ENDPOINT + "/futebol/copa-das-confederacoes/", "false"
                },
                {
                      "Copa do Mundo",
                      "Copa do Mundo",
                      BASE_ENDPOINT + "/futebol/copa-do-mundo/classificacao.html", "false"
                },
                {
                      "Mundial Feminino",
                      "Mundial Feminino",
                      BASE_ENDPOINT + "/futebol/mundial-feminino/"
                      , "false"
                },
                {
                      "Mundial Sub-17",
                      "Mundial Sub-17",
                      BASE_ENDPOINT + "/futebol/mundial-sub-17/", "false"
                },
                {
                      "Mundial Sub-20",
                      "Mundial Sub-20",
                      BASE_ENDPOINT + "/futebol/mundial-sub-20/", "false"
                },
                {
                      "Mundial de Clubes",
                      "Mundial de Clubes",
                      BASE_ENDPOINT + "/futebol/mundial-de-clubes/classificacao.html", "false"
                },
                {
                      "Sul-Americano Sub-17",
                      "Sul-Americano Sub-17",
                      BASE_ENDPOINT + "/futebol/sul-americano-sub-17/"
                      , "false"
                },
                {
                      "Sul-Americano Sub-20",
                      "Sul-Americano Sub-20",
                      BASE_ENDPOINT + "/futebol/sul-americano-sub-20/"
                      , "false"
                },
                {
                      "Copa do Brasil de Futebol Feminino",
                      "Copa do Brasil Feminino",
                      BASE_ENDPOINT + "/futebol/copa-do-brasil-de-futebol-feminino/", "false"
                },
                {
                      "Copa América Feminina",
                      "Copa América Feminina",
                      BASE_ENDPOINT + "/futebol/futebol-feminino/copa-america-feminina/", "false"
                },
              };

    return champs;
  }
}
