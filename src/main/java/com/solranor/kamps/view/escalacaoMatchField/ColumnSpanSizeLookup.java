package com.solranor.kamps.view.escalacaoMatchField;

import androidx.recyclerview.widget.GridLayoutManager;

class ColumnSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * The weights give the item count per row, in order, and spanCount is the total spans per row.
     */
    final EscalacaoMatchFieldPresenterImpl presenter;
    final int[] columnWeights;
    final int spanCount;

    ColumnSpanSizeLookup(EscalacaoMatchFieldPresenterImpl presenter,
                         int[] columnWeights, int spanCount) {
        this.presenter = presenter;
        this.columnWeights = columnWeights;
        this.spanCount = spanCount;
    }

    /**
     * Example: weights {1,4,4,2} with spanCount 4 give position 0 span 4, positions 1 to 8 span 1,
     * and 9 and 10 span 2. A zero weight is never chosen.
     */
    @Override
    public int getSpanSize(int position) {
        // Find the row holding this position; each item spans an equal share of that row
        int columnWeightPosition = 0;
        int cursor = 0;
        // A position past the sum of the weights (a lineup longer than the formation) takes the
        // last row's span instead of running past the array.
        do {
            cursor += columnWeights[columnWeightPosition];
            columnWeightPosition++;
        } while (cursor <= position && columnWeightPosition < columnWeights.length);

        // spanCount should divide evenly by each weight, or integer division leaves part of the
        // row empty.
        return spanCount / columnWeights[columnWeightPosition - 1];
    }
}
