package ru.torviza.app.ui.fragments.myCourse.courseAdapter

var lastitemtitle = " "
