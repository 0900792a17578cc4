/*
 * The lazy delegate is synchronized by default, so concurrent first calls still build only one
 * connector.
 */
package com.velrotor.reader.ui.c1

import com.celeraone.connector.sdk.C1Connector

/**
 * The app's one C1Connector, built on first use.
 */
object CustomC1Connector {

    private val connector by lazy(C1InstanceInitializer.instance)

    fun getInstance(): C1Connector = connector
}
