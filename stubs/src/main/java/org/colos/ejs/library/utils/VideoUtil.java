/*
 * Stand-in for the Ejs library's VideoUtil: the video capture tool is not rebuilt; a simulation only
 * holds one.
 */
package org.colos.ejs.library.utils;

public class VideoUtil {
}
