/*
 * Splits a possibly null group label into its full text and its trailing number.
 */
package app.util

object GroupParser {

    private fun parseIntOrDefault(str: String?, default: Int): Int {
        return try {
            Integer.parseInt(str ?: "")
        } catch (ignore: NumberFormatException) {
            default
        }
    }

    /**
     * Returns GroupInfo of a group string
     */
    fun parseGroupInfo(group: String?): GroupInfo {

        val groupName = group ?: ""

        // The label is split on single spaces and the last token is parsed. "Group 3" gives 3,
        // while "Group A", an empty label or null gives -1. "Group 3 " ends in an empty token, so
        // it also gives -1.
        val groupNum = parseIntOrDefault(groupName.split(" ").last(), -1)

        return GroupInfo(
            groupName,
            groupNum
        )
    }


    /**
     * Data Class for Group Information
     */
    data class GroupInfo(val groupName: String, val groupNum: Int)
}
