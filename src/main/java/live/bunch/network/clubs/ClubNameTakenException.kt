/*
 * No-argument exception type; every instance has the same fixed message.
 */
package live.bunch.network.clubs

class ClubNameTakenException :
    Exception("Club name taken")
