package com.biz.httputils.mode;

import java.io.Serializable;

/** Part of an answer that no screen reads yet; kept so Data and Item read whole answers. */
public class Logs implements Serializable {
}
