package com.dorrato.stylebook;

/**
 * The packing lists: the list screen for the title "Packing".
 */
public class PackingList extends ListActivity {
}
