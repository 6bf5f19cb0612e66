// Stand-in for the Zoom client's internal meeting-process service.
package com.belrozo.videobox;

public class ConfService extends ZMBaseService {
}
