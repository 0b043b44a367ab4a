/*
 * Compares two untyped values by one of several orderings, chosen by the constructor's kind, so
 * one Comparator class can sort different element types. Each branch casts both arguments to the
 * type it expects, so the wrong type for a kind throws ClassCastException. Kinds that match no
 * branch, including negatives, fall to the engagement ordering.
 */
package app.analytics

import java.io.File
import java.util.Comparator
import kotlin.math.abs

/**
 * Comparator whose ordering is selected by [kind].
 */
class SortComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        return when (kind) {
            // Strongest preference first regardless of sign: strengths 0.5 and -0.9 order as -0.9,
            // then 0.5.
            0 -> compareByDescending<CategoryInsight> { abs(it.preferenceStrength) }
                .compare(left as CategoryInsight, right as CategoryInsight)
            // Orders "Today", then "Yesterday", then every other label. Labels in the last group
            // compare equal, so a stable sort keeps their input order.
            1 -> compareBy<Pair<String, *>> {
                when (it.first) {
                    "Today" -> 0
                    "Yesterday" -> 1
                    else -> 2
                }
            }.compare(left as Pair<String, *>, right as Pair<String, *>)
            // Larger second value first, compared after conversion to Long, so fractions are
            // dropped: 2.7 and 2.2 compare equal.
            2 -> compareByDescending<Pair<*, Number>> { it.second.toLong() }
                .compare(left as Pair<*, Number>, right as Pair<*, Number>)
            // Positive when right's score is larger, so higher scores sort first.
            3 -> (right as ScoreItem).score - (left as ScoreItem).score
            4 -> compareBy<Map.Entry<Int, *>> { it.key }.compare(left as Map.Entry<Int, *>, right as Map.Entry<Int, *>)
            5 -> compareBy<Map.Entry<Int, *>> { it.key }.compare(left as Map.Entry<Int, *>, right as Map.Entry<Int, *>)
            // Earliest time first.
            6 -> compareBy<TimedEntry> { it.time }.compare(left as TimedEntry, right as TimedEntry)
            7 -> compareBy<SizedItem> { it.size }.compare(left as SizedItem, right as SizedItem)
            // Oldest modification first. File.lastModified returns 0 for a missing file, so
            // missing files sort first.
            8 -> compareBy<File> { it.lastModified() }.compare(left as File, right as File)
            // Highest count first.
            9 -> compareByDescending<CountEntry> { it.count }.compare(left as CountEntry, right as CountEntry)
            10 -> compareByDescending<EngagementEntry> { it.engagement }
                .compare(left as EngagementEntry, right as EngagementEntry)
            11 -> compareByDescending<EngagementEntry> { it.engagement }
                .compare(left as EngagementEntry, right as EngagementEntry)
            12 -> compareByDescending<EngagementEntry> { it.engagement }
                .compare(left as EngagementEntry, right as EngagementEntry)
            else -> compareByDescending<EngagementEntry> { it.engagement }
                .compare(left as EngagementEntry, right as EngagementEntry)
        }
    }
}
