package com.rendatix.driver.base.ui.screen.arch.loading

/**
 * Implementar esta interface objetos que serão carregados assincronamente.
 * Será representado pela classe T de LoadingContentView.
 */
interface LoadingContent
