// Stand-in for XUpdate's DownloadEntity (XUpdate is not served): only the members the app calls.
package com.xuexiang.xupdate.entity;

/**
 * Empty here, while XUpdate's DownloadEntity carries the download url, cache folder, md5 and size.
 */
public class DownloadEntity {
}
