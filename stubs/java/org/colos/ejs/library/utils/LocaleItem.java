package org.colos.ejs.library.utils;

import java.util.Locale;

/** Stand-in for the EJS library's LocaleItem: the locale a simulation's texts are set for. */
public record LocaleItem(Locale locale) {
  public static LocaleItem getLocaleItem(String name) { return new LocaleItem(Locale.forLanguageTag(name)); }
}
