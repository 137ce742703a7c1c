package com.microsoft.clarity.l00;

import java.util.ArrayList;
import java.util.List;

/** Combinations of options. */
public class k0 {

    /**
     * Adds to result every combination that takes one entry of each list in lists, from index
     * depth on, after the entries already in current: [[Red, Blue], [S, M]] gives [Red, S],
     * [Red, M], [Blue, S], [Blue, M].
     */
    public static <T> void a(List<List<T>> lists, List<List<T>> result, int depth, List<T> current) {
        if (depth >= lists.size()) {
            if (!current.isEmpty()) {
                result.add(new ArrayList<>(current));
            }
            return;
        }
        for (T item : lists.get(depth)) {
            current.add(item);
            a(lists, result, depth + 1, current);
            current.remove(current.size() - 1);
        }
    }
}
