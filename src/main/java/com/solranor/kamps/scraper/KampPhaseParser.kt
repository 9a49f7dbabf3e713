/*
 * Turns a scraped standings page into a list of phase data for a competition. parseDocument reads
 * the script element with id scriptReact, turns the line declaring classificacao into a schema
 * with Gson, and takes the tUUID line for the phase URLs. buildPhases then walks the schema's
 * phases, giving each kept phase a number, date range and round bounds. buildPhaseData picks a
 * league, group or knockout builder for the current phase and wraps every other phase as unknown.
 * updatePhaseData rebuilds the data for an already known phase from a fresh schema, recomputing
 * only its round bounds.
 */
package com.solranor.kamps.scraper

import app.logging.ErrorLogger
import app.util.DateUtils
import app.util.GroupParser
import com.solranor.core.data.Kamp
import com.solranor.core.data.Match
import com.solranor.core.data.Phase
import com.solranor.core.data.PhaseData
import com.solranor.core.data.Team
import com.solranor.core.data.TeamPontosCorridos
import com.solranor.core.data.globoesporte.GloboesporteEquipeSchema
import com.solranor.core.data.globoesporte.GloboesporteKampSchema
import com.solranor.core.data.globoesporte.GloboesporteMatchSchema
import com.solranor.core.data.globoesporte.GloboesportePhaseSchema
import com.solranor.core.data.globoesporte.GloboesporteTeamPontosCorridosSchema
import com.google.gson.Gson
import kotlin.math.max
import kotlin.math.min
import org.jsoup.nodes.Document

class KampPhaseParser {

    private fun parseSchema(document: Document): GloboesporteKampSchema? {
        val script = document.select("script[id=scriptReact]").first() ?: return null
        // The script text is split into lines and trimmed of control characters and spaces, so
        // each declaration is checked line by line.
        val lines = script.data().trim { it <= ' ' }.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (line in lines) {
            val trimmed = line.trim { it <= ' ' }
            // The page script declares the table data as "const classificacao = {...};"
            if (trimmed.contains("const classificacao")) {
                // Everything after the declaration prefix on that one line is taken as JSON, so
                // the object must sit on a single line to be found.
                val json = trimmed.replace("const classificacao = ", "").replace(";", "").trim { it <= ' ' }
                return Gson().fromJson(json, GloboesporteKampSchema::class.java)
            }
        }
        return null
    }

    private fun extractUuid(document: Document): String? {
        val script = document.select("script[id=scriptReact]").first() ?: return null
        // Takes the first line mentioning tUUID and strips the key prefix and the trailing quote
        // and comma, leaving the bare value; it yields null when no such line exists.
        return script.data().trim { it <= ' ' }.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
            .find { it.contains("tUUID") }
            ?.replace("tUUID: \"", "")?.replace("\",", "")?.trim { it <= ' ' }
    }

    private fun buildPhases(schema: GloboesporteKampSchema, uuid: String?, kamp: Kamp): List<PhaseData> {
        val result = mutableListOf<PhaseData>()
        // Numbers count only phases that survive the skips below, since continue runs before the
        // increment; with phases [no name, B, C], B gets 1 and C gets 2.
        var phaseNumber = 1

        for (rawPhase in schema.phases ?: emptyList()) {
            // A phase with no current flag or no name is dropped entirely and does not use up a
            // number.
            val isCurrent = rawPhase.current ?: continue
            val phaseName = rawPhase.name ?: continue

            // Every phase shares the edition's start and end dates; the bounds are computed with
            // isCurrent false, so a phase that is not current gets -1 unless the schema has
            // groups.
            val phase = Phase(
                phaseName,
                kamp,
                isCurrent,
                buildPhaseUrl(rawPhase, uuid),
                phaseNumber,
                DateUtils.parseIsoDate(schema.edicao?.startDate),
                DateUtils.parseIsoDate(schema.edicao?.endDate),
                findMaxRound(schema, rawPhase, false),
                findMinRound(schema, rawPhase, false)
            )

            // The schema's table data is applied only to the current phase; other phases carry
            // just their Phase.
            result.add(if (isCurrent) buildPhaseData(schema, phase) else PhaseData.UnknownPhaseData(phase))
            phaseNumber++
        }

        return result
    }

    /**
     * Order matters: a schema that has rodada, teamPontosCorridos and matches is treated as a
     * league even if it also has groups, and knockout sections are used only when no groups exist.
     */
    private fun buildPhaseData(schema: GloboesporteKampSchema, phase: Phase): PhaseData = when {
        schema.rodada != null && schema.teamPontosCorridos != null && schema.matches != null ->
            buildLeaguePhase(schema, phase)

        schema.groups != null ->
            buildPontosCorridosPhase(schema, phase)

        schema.mataMataSection != null ->
            buildMataMataPhase(schema, phase)

        else ->
            PhaseData.UnknownPhaseData(phase)
    }

    private fun buildLeaguePhase(schema: GloboesporteKampSchema, phase: Phase): PhaseData.PontosCorridosPhaseData {
        return PhaseData.PontosCorridosPhaseData(
            phase = phase,
            matchesByRound = buildGroupedMatches(schema, phase),
            teams = buildTeamStandings(schema.teamPontosCorridos, -1, "", false, phase)
        )
    }

    private fun buildPontosCorridosPhase(schema: GloboesporteKampSchema, phase: Phase): PhaseData.PontosCorridosPhaseData {
        val gameMap = mutableMapOf<Pair<String, Int>, List<Match>>()
        val teams = mutableListOf<TeamPontosCorridos>()

        for (group in schema.groups ?: emptyList()) {
            // Each group's matches are keyed by the group name (empty if missing) and its current
            // round (-1 if missing), so two groups with the same name and round overwrite each
            // other's matches while both teams lists are kept.
            val round = group.rodada?.current ?: -1
            val (groupLabel, groupNum) = GroupParser.parseGroupInfo(group.name)

            val matches = MatchParser.parseSchemaMatches(
                group.matches ?: emptyList(),
                round,
                groupNum,
                groupLabel,
                true,
                phase
            )

            gameMap[Pair(group.name ?: "", round)] = matches
            // Passing true makes the first team built in each group carry the header flag.
            teams += buildTeamStandings(group.teamPontosCorridos, groupNum, groupLabel, true, phase)
        }

        if (schema.matches != null) {
            // Top-level matches go under the key ("", round), replacing any group entry that has
            // an empty name and the same round.
            gameMap += buildGroupedMatches(schema, phase)
        }

        return PhaseData.PontosCorridosPhaseData(phase, gameMap, teams)
    }

    private fun buildMataMataPhase(schema: GloboesporteKampSchema, phase: Phase): PhaseData.MataMataPhaseData {
        val allMatches = mutableListOf<Match>()
        // chaveIndex keeps counting across sections, so each chave gets its own index within the
        // phase.
        var chaveIndex = 0

        for (section in schema.mataMataSection ?: emptyList()) {
            val chaves = section.chave ?: emptyList()
            for (chave in chaves) {
                val chaveMatches = chave.matches ?: emptyList()
                // Only the first match actually built in a chave shows the header
                var builtCount = 0
                for (jogo in chaveMatches) {
                    // A header is shown only when the section has more than one chave, and only on
                    // the first match that actually builds; a dropped match passes the header on
                    // to the next one.
                    val showHeader = builtCount == 0 && chaves.size > 1
                    buildMatch(chaveIndex, showHeader, jogo, phase)?.let {
                        allMatches += it
                        builtCount++
                    }
                }
                chaveIndex++
            }
        }

        return PhaseData.MataMataPhaseData(phase, allMatches)
    }

    private fun buildGroupedMatches(
        schema: GloboesporteKampSchema,
        phase: Phase
    ): Map<Pair<String, Int>, List<Match>> {
        // A missing current round becomes -1, and that value is both passed to the match parser
        // and used in the map key.
        val round = schema.rodada?.current ?: -1
        val matches = MatchParser.parseSchemaMatches(
            schema.matches ?: emptyList(),
            round,
            -1,
            "",
            false,
            phase
        )
        return mutableMapOf(Pair("", round) to matches)
    }

    private fun buildTeamStandings(
        standingsList: List<GloboesporteTeamPontosCorridosSchema>?,
        groupNum: Int,
        groupLabel: String,
        isPontosCorridos: Boolean,
        phase: Phase
    ): List<TeamPontosCorridos> {
        val teams = mutableListOf<TeamPontosCorridos>()
        // The header flag goes to the first entry that builds; entries dropped for a missing name
        // do not use it up.
        var showHeader = isPontosCorridos
        for (standing in standingsList ?: emptyList()) {
            val team = buildTeamStanding(standing, groupNum, groupLabel, showHeader, phase)
            if (team != null) {
                teams += team
                showHeader = false
            }
        }
        return teams
    }

    private fun buildTeamStanding(
        schema: GloboesporteTeamPontosCorridosSchema,
        groupNum: Int,
        groupLabel: String,
        isPontosCorridos: Boolean,
        phase: Phase
    ): TeamPontosCorridos? {
        // Entries without a name are dropped; missing numbers default to aproveitamento 1.0,
        // position 1 and 0 for every count.
        val teamName = schema.name ?: return null
        return TeamPontosCorridos(
            Team(
                teamName,
                schema.sigla,
                MatchParser.normalizeLogoUrl(schema.shield),
                null
            ),
            phase,
            schema.aproveitamento ?: 1.0,
            schema.defeats ?: 0,
            schema.draws ?: 0,
            schema.goalsAgainst ?: 0,
            schema.goalsPro ?: 0,
            schema.matches ?: 0,
            schema.points ?: 0,
            schema.position ?: 1,
            schema.goalsBalance ?: 0,
            schema.wins ?: 0,
            schema.color,
            schema.variacao ?: 0,
            groupNum,
            groupLabel,
            isPontosCorridos
        )
    }

    private fun buildMatch(
        chaveIndex: Int,
        showHeader: Boolean,
        schema: GloboesporteMatchSchema,
        phase: Phase
    ): Match? {
        // home and away are built first only to drop the match when either team has no name or
        // label; Match then receives new builds from the same inputs.
        val startTime = DateUtils.parseDateAndTime(schema.date, schema.hour)
        val home = buildTeam(schema.equipes?.mandante) ?: return null
        val away = buildTeam(schema.equipes?.visitante) ?: return null
        // Missing scores become -1 and are passed with the start time to computeMatchStatus;
        // knockout matches pass -1, -1 and an empty label for round, group and group label.
        val homeGoals = schema.goalsMandante ?: -1
        val awayGoals = schema.goalsVisitante ?: -1

        return Match(
            phase,
            DateUtils.parseDateAndTime(schema.date, schema.hour),
            buildTeam(schema.equipes?.mandante),
            buildTeam(schema.equipes?.visitante),
            homeGoals,
            awayGoals,
            schema.transmissao?.url,
            schema.sede?.name,
            "${home.name} x ${away.name}",
            MatchParser.computeMatchStatus(homeGoals, awayGoals, null, startTime),
            -1,
            -1,
            "",
            chaveIndex,
            schema.penaltisMandante ?: -1,
            schema.penaltisVisitante ?: -1,
            showHeader
        )
    }

    private fun buildTeam(schema: GloboesporteEquipeSchema?): Team? {
        return Team(
            schema?.name ?: schema?.label ?: return null,
            schema?.sigla,
            resolveShieldUrl(schema),
            null
        )
    }

    private fun resolveShieldUrl(schema: GloboesporteEquipeSchema?): String? {
        // The first non-blank shield among svg, big, medium and small is used, and
        // MatchParser.teamLogoUrl is the fallback.
        return schema?.shields?.svg?.takeIf { it.isNotBlank() }
            ?: schema?.shields?.big?.takeIf { it.isNotBlank() }
            ?: schema?.shields?.medium?.takeIf { it.isNotBlank() }
            ?: schema?.shields?.small?.takeIf { it.isNotBlank() }
            ?: MatchParser.teamLogoUrl(schema)
    }

    private fun buildPhaseUrl(phaseSchema: GloboesportePhaseSchema, uuid: String?): String {
        // The URL is assembled from the page UUID and the phase slug.
        return "https://api.globoesporte.globo.com/tabela/$uuid/fase/${phaseSchema.slug}"
    }

    private fun findMaxRound(
        schema: GloboesporteKampSchema,
        rawPhase: GloboesportePhaseSchema?,
        isCurrent: Boolean
    ): Int {
        if (schema.groups != null) {
            // With groups, the largest rodada size across groups wins; sizes 6, missing and 8 give
            // 8, and if every size is missing the top-level size is used.
            val maxRound = (schema.groups ?: emptyList()).fold(-1) { acc, group ->
                max(acc, group.rodada?.size ?: -1)
            }
            return if (maxRound == -1) (schema.rodada?.size ?: -1) else maxRound
        }
        // Without groups, only a current phase, flagged either by its schema or by the caller,
        // gets the top-level round size.
        return if (rawPhase?.current == true || isCurrent) (schema.rodada?.size ?: -1) else -1
    }

    private fun findMinRound(
        schema: GloboesporteKampSchema,
        rawPhase: GloboesportePhaseSchema?,
        isCurrent: Boolean
    ): Int {
        if (schema.groups != null) {
            // -1 in the accumulator means "nothing yet": the first round is taken as is and later
            // ones are combined with min, so currents 3, 5, 2 give 3, 3, 2.
            val minRound = (schema.groups ?: emptyList()).fold(-1) { acc, group ->
                val round = group.rodada?.current ?: -1
                if (acc == -1) round else min(acc, round)
            }
            return if (minRound == -1) (schema.rodada?.current ?: -1) else minRound
        }
        return if (rawPhase?.current == true || isCurrent) (schema.rodada?.current ?: -1) else -1
    }

    /**
     * Logs and returns null when no classificacao line is found; a missing UUID does not stop
     * parsing.
     */
    fun parseDocument(document: Document, kamp: Kamp): List<PhaseData>? {
        val schema = parseSchema(document)
        if (schema != null) {
            val uuid = extractUuid(document)
            return buildPhases(schema, uuid, kamp)
        }

        ErrorLogger.log("Could not get classification scheme")
        return null
    }

    /**
     * Name, competition, flags, URL, number and dates are copied from the existing phase;
     * isCurrent true makes the bounds use the top-level rodada values even when no phase schema is
     * given.
     */
    fun updatePhaseData(kampSchema: GloboesporteKampSchema, existingPhase: Phase): PhaseData {
        val updatedPhase = Phase(
            existingPhase.name,
            existingPhase.kamp,
            existingPhase.isCurrent,
            existingPhase.url,
            existingPhase.phaseNumber,
            existingPhase.startDate,
            existingPhase.endDate,
            findMaxRound(kampSchema, null, true),
            findMinRound(kampSchema, null, true)
        )
        return buildPhaseData(kampSchema, updatedPhase)
    }
}
