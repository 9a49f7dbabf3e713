package com.solranor.core.data

/**
 * What a championship page gives for one phase: the knockout matches, the league standings with
 * the matches keyed by (group name, round), or only the phase itself (a phase not parsed now).
 */
sealed class PhaseData(val phase: Phase) {
	class MataMataPhaseData(phase: Phase, val matches: List<Match>) : PhaseData(phase)

	class PontosCorridosPhaseData(
		phase: Phase,
		val matchesByRound: Map<Pair<String, Int>, List<Match>>,
		val teams: List<TeamPontosCorridos>
	) : PhaseData(phase)

	class UnknownPhaseData(phase: Phase) : PhaseData(phase)
}
