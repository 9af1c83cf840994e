package com.telvovia.daltania.pvr;

import java.util.List;

/**
 * The recording tasks a PVR service holds.
 */
public interface PvrTaskSource {
    List<PvrTask> getTasks();
}
