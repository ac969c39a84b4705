package app.buffer

/** okio's Buffer under the name AppCore imports. */
typealias Buffer = okio.Buffer
