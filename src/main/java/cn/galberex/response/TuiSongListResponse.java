package cn.galberex.response;

import java.util.List;

/**
 * The stored push messages, kept as JSON in Global.
 */
public class TuiSongListResponse {
    /**
     * This is not a server reply and does not extend BaseResponse; it is the local store of push
     * messages.
     */
    public List<TuiSongResponse> TuiSongResponseList;
}
