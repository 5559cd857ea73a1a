package entity

/**
 * EventBus event posted once the host has drawn its first frame; pages receive it in
 * BaseFragment.drawFirstFrame.
 */
class FrameEvent
