package com.seldelor.proxy.api.presentation.detail;

import java.util.EventListener;

/**
 * Listens to the components of the detail view, such as the links that popup generators show.
 */
public interface DetailListener extends EventListener {

}
