package com.google.crypto.tink.shaded.protobuf

import java.nio.ByteBuffer

/** Tink's shaded NioByteString (package-private there): bytes held in a ByteBuffer. */
class k1_2(@JvmField val buffer: ByteBuffer)
