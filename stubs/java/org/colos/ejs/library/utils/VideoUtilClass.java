package org.colos.ejs.library.utils;

/** Stand-in for the EJS library's video tool: the stand-in records no video. */
public class VideoUtilClass {
}
