package cn.galberex.response;

import cn.galberex.entity.TuiSong;

/**
 * A push payload: mt is the message type (a number, read as text), content its body.
 */
public class TuiSongResponse {
    /**
     * Kept as a String although it carries a number, so compare it as text, not as an int.
     */
    public String mt;
    public TuiSong content;
}
