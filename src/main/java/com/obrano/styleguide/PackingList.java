package com.obrano.styleguide;

/**
 * The packing lists of the obrano front-end: the list screen for the title "Packing".
 */
public class PackingList extends ListActivity {
}
