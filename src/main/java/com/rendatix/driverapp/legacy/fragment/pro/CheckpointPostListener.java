/*
 * Callbacks for posting checkpoints of a waypoint: when posting starts, when a checkpoint
 * succeeds, and when one fails.
 */
package com.rendatix.driverapp.legacy.fragment.pro;

import com.rendatix.driverapp.legacy.model.Checkpoint;
import com.rendatix.driverapp.legacy.model.Waypoint;

public interface CheckpointPostListener {
    public void startPostingWaypoint(Waypoint waypoint);

    public void sendCheckpointSuccess(Checkpoint checkpoint);

    public void sendCheckpointError(Checkpoint checkpoint, boolean endActivityIfTriesEnded);
}
