package com.solranor.core.data

/**
 * Everything one championship page gives: its phases (null when the page has none that parse),
 * its scorers and its news.
 */
data class KampData(
	val phases: List<PhaseData>?,
	val scorers: List<Scorer>,
	val news: List<News>
)
