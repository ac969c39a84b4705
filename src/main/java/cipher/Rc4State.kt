package cipher

/** RC4 state for f.c: the permutation box and the two indices. */
class Rc4State {
    var box: IntArray? = null
    var i = 0
    var j = 0
}
