package com.obrano.styleguide;

/**
 * The list screen of the obrano front-end: it opens the obrano LooksGrid and PackingDetails.
 */
public class ListActivity extends com.dorrato.stylebook.ListActivity {

    @Override
    protected Class<?> looksGrid() {
        return LooksGrid.class;
    }

    @Override
    protected Class<?> packingDetails() {
        return PackingDetails.class;
    }
}
