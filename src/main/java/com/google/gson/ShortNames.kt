package com.google.gson

/** Gson's JsonParseException under its short machine name. */
typealias l_2 = JsonParseException
