package com.rendatix.driver.base.permission
