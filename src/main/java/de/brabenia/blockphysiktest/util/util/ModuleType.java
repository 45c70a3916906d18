/*
 * Names the modules that can be passed to APIHolder.enableModule; SELECTOR is its only value.
 */
package de.brabenia.blockphysiktest.util.util;

public enum ModuleType {
    SELECTOR
}
